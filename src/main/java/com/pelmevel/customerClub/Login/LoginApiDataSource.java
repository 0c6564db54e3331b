/*
 * Network-backed LoginDataSource in which only login does work, forwarding the mobile number to
 * the ApiService that the constructor obtains once from ApiProvider.apiProvider(). The preference
 * methods return null or empty strings and the setters do nothing; LoginSharedPreferences handles
 * stored values.
 */
package com.pelmevel.customerClub.Login;

import android.content.Context;

import com.pelmevel.customerClub.Models.ApiProvider;
import com.pelmevel.customerClub.Models.ApiService;
import com.pelmevel.customerClub.Models.LoginMobile;

import io.reactivex.Single;

public class LoginApiDataSource implements LoginDataSource {
    public ApiService apiService;

    public LoginApiDataSource() {
        apiService= ApiProvider.apiProvider();
    }

    @Override
    public Single<LoginMobile> login(String mobil) {
        return apiService.login(mobil);
    }

    @Override
    public String getFireBaseToken(Context context) {
        return null;
    }

    @Override
    public void setFireBaseToken(Context context,String token) {

    }

    @Override
    public void setMobilNumber(Context context,String mobil) {

    }

    @Override
    public String getMobilNumber(Context context) {
        return null;
    }

    @Override
    public String getPrivacy(Context context) {
        return "";
    }

    @Override
    public String getTermsService(Context context) {
        return "";
    }
}

/*
 * Implements LoginDataSource with no behavior: getters return null or empty strings, setters do
 * nothing, and login returns null instead of a Single. LoginRepository creates one alongside its
 * other two sources.
 */
package com.pelmevel.customerClub.Login;

import android.content.Context;

import com.pelmevel.customerClub.Models.LoginMobile;

import io.reactivex.Single;

public class LoginLocalDataSource implements LoginDataSource {
    @Override
    public String getPrivacy(Context context) {
        return "";
    }

    @Override
    public String getTermsService(Context context) {
        return "";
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
    public Single<LoginMobile> login(String mobil) {
        return null;
    }
}

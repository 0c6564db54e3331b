/*
 * Combines the login sources behind one LoginDataSource: login goes to LoginApiDataSource, while
 * the token, mobile number, privacy and terms calls go to LoginSharedPreferences. The constructor
 * builds all three sources, so each repository has its own instances. Stored values are still
 * shared because every instance reads the same preferences file.
 */
package com.pelmevel.customerClub.Login;

import android.content.Context;

import com.pelmevel.customerClub.Models.LoginMobile;

import io.reactivex.Single;

public class LoginRepository implements LoginDataSource {
    LoginSharedPreferences sharedPreferences;
    LoginLocalDataSource localDataSource;
    LoginApiDataSource apiDataSource;

    public LoginRepository() {
        sharedPreferences=new LoginSharedPreferences();
        localDataSource=new LoginLocalDataSource();
        apiDataSource=new LoginApiDataSource();
    }

    @Override
    public Single<LoginMobile> login(String mobil) {
        // The Single is passed through unchanged, so the subscriber, LoginActivity, chooses the
        // threads it runs on.
        return  apiDataSource.login(mobil);
    }

    @Override
    public String getFireBaseToken(Context context) {
        return  sharedPreferences.getFireBaseToken(context);
    }

    @Override
    public void setFireBaseToken(Context context, String token) {
        sharedPreferences.setFireBaseToken(context,token);

    }

    @Override
    public void setMobilNumber(Context context,String mobil) {
        sharedPreferences.setMobilNumber(context,mobil);
    }

    @Override
    public String getMobilNumber(Context context) {
        return sharedPreferences.getMobilNumber(context);
    }

    @Override
    public String getPrivacy(Context context) {
        return  sharedPreferences.getPrivacy(context);
    }

    @Override
    public String getTermsService(Context context) {
        return   sharedPreferences.getTermsService(context);
    }
}

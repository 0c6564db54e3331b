/*
 * Activity-facing entry to the login data: every method forwards unchanged to a LoginRepository
 * built in the constructor, so the activity reaches both the API login and the stored preferences
 * through one object. It is a plain class, not an androidx ViewModel, so it lives only as long as
 * whoever creates it.
 */
package com.pelmevel.customerClub.Login;

import android.content.Context;

import com.pelmevel.customerClub.Models.LoginMobile;

import io.reactivex.Single;

public class LoginViewModel implements LoginDataSource{
    LoginRepository repository;

    public LoginViewModel() {
        repository=new LoginRepository();
    }

    @Override
    public Single<LoginMobile> login(String mobil) {
        return  repository.login(mobil);
    }

    @Override
    public String getFireBaseToken(Context context) {
        return  repository.getFireBaseToken(context);
    }

    @Override
    public void setFireBaseToken(Context context, String token) {
        repository.setFireBaseToken(context,token);

    }

    @Override
    public void setMobilNumber(Context context,String mobil) {
        repository.setMobilNumber(context,mobil);
    }

    @Override
    public String getMobilNumber(Context context) {
        return repository.getMobilNumber(context);
    }

    @Override
    public String getPrivacy(Context context) {
        return  repository.getPrivacy(context);
    }

    @Override
    public String getTermsService(Context context) {
        return   repository.getTermsService(context);
    }
}

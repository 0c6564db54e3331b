/*
 * Implements the contract with no behavior: verify and getFireBaseToken return null, and each
 * setter does nothing.
 */
package com.pelmevel.customerClub.LoginVerify;

import android.content.Context;

import com.pelmevel.customerClub.Models.ResponseLogin;

import io.reactivex.Single;

public class LoginVerifyLocalDataSource implements LoginVerifyDataSource {
    @Override
    public Single<ResponseLogin> verify(String mobil, String code, String token, Context context) {
        // A caller that subscribes to this result would be dereferencing null.
        return null;
    }

    @Override
    public void setFireBaseToken(Context context, String token) {

    }

    @Override
    public String getFireBaseToken(Context context) {
        return null;
    }

    @Override
    public void setDevice(Context context, String deviceId, String status, int id, String title, int owner, String typeAccount, int smsPanelRegister, int group, String type, int active) {

    }

    @Override
    public void setMobilNumber(Context context, String mobil) {

    }

    @Override
    public void setDefaultPhoneBook(Context context, int id, String title) {

    }

    @Override
    public void setDeviceLogin(Context context, boolean login) {

    }
}

/*
 * Declares the contract that the view model, the repository and each data source implement. verify
 * returns a Single of the login response, and the other methods store or read the push token,
 * device fields, number, default phone book and login flag.
 */
package com.pelmevel.customerClub.LoginVerify;

import android.content.Context;

import com.pelmevel.customerClub.Models.ResponseLogin;

import io.reactivex.Single;

public interface LoginVerifyDataSource {
    /**
     * Takes a Context so an implementation can read device and package details.
     */
    Single<ResponseLogin> verify(String mobil, String code, String token, Context context);

    void setFireBaseToken(Context context, String token);

    String getFireBaseToken(Context context);

    void setDevice(Context context, String deviceId, String status, int id, String title, int owner, String typeAccount, int smsPanelRegister, int group, String type, int active);

    void setMobilNumber(Context context, String mobil);

    void setDefaultPhoneBook(Context context, int id, String title);

    void setDeviceLogin(Context context, boolean login);
}

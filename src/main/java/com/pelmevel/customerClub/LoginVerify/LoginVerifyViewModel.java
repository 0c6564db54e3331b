/*
 * Passes each call straight to a LoginVerifyRepository that it creates on construction, so the
 * activity reaches storage and the network only through this class. verify returns the
 * repository's Single unchanged, leaving thread choice and subscription to the caller.
 */
package com.pelmevel.customerClub.LoginVerify;

import android.content.Context;

import com.pelmevel.customerClub.Models.ResponseLogin;

import io.reactivex.Single;

public class LoginVerifyViewModel implements LoginVerifyDataSource {
    /**
     * Created with the view model, which the activity creates per screen.
     */
    LoginVerifyRepository repository = new LoginVerifyRepository();

    @Override
    public Single<ResponseLogin> verify(String mobil, String code, String token,Context context) {
        // Returns a Single that does nothing until the caller subscribes. The activity chooses the
        // thread and subscribes.
        return repository.verify(mobil,code,token,context);
    }

    @Override
    public void setFireBaseToken(Context context, String token) {
        repository.setFireBaseToken(context,token);
    }

    @Override
    public String getFireBaseToken(Context context) {
        // Returns the stored token, or "" when none is stored.
        return repository.getFireBaseToken(context);
    }

    @Override
    public void setDevice(Context context, String deviceId, String status, int id, String title, int owner, String typeAccount, int smsPanelRegister, int group, String type, int active) {
        repository.setDevice(context,deviceId,status,id,title,owner,typeAccount,smsPanelRegister,group,type,active);
    }

    @Override
    public void setMobilNumber(Context context, String mobil) {
        repository.setMobilNumber(context,mobil);
    }

    @Override
    public void setDefaultPhoneBook(Context context, int id, String title) {
        repository.setDefaultPhoneBook(context,id,title);
    }

    @Override
    public void setDeviceLogin(Context context, boolean login) {
        repository.setDeviceLogin(context,login);
    }
}

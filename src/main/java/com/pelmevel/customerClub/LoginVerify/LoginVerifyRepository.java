/*
 * Routes verification to the API data source and each stored value to the SharedPreferences data
 * source. Every method is a one-line delegation, so storage keys and request format live in those
 * two classes. The localDataSource field is typed as the Login package's LoginLocalDataSource, and
 * none of the methods here call it.
 */
package com.pelmevel.customerClub.LoginVerify;

import android.content.Context;

import com.pelmevel.customerClub.Login.LoginLocalDataSource;
import com.pelmevel.customerClub.Models.ResponseLogin;

import io.reactivex.Single;

public class LoginVerifyRepository implements LoginVerifyDataSource {
    /**
     * Created per repository. Its methods open the "config" preferences on every call, so separate
     * instances see the same stored values.
     */
    LoginVerifySharedPreferences sharedPreferences = new LoginVerifySharedPreferences();
    LoginVerifyApiDataSource apiDataSource = new LoginVerifyApiDataSource();
    LoginLocalDataSource localDataSource = new LoginLocalDataSource();

    @Override
    public String getFireBaseToken(Context context) {
        // Returns "" when no token is stored.
        return sharedPreferences.getFireBaseToken(context);
    }

    @Override
    public void setFireBaseToken(Context context, String token) {
        sharedPreferences.setFireBaseToken(context,token);
    }

    @Override
    public void setDevice(Context context, String deviceId, String status, int id, String title, int owner, String typeAccount, int smsPanelRegister, int group, String type, int active) {
        sharedPreferences.setDevice(context,deviceId,status,id,title,owner,typeAccount,smsPanelRegister,group,type,active);
    }

    @Override
    public void setMobilNumber(Context context, String mobil) {
        sharedPreferences.setMobilNumber(context,mobil);
    }

    @Override
    public void setDefaultPhoneBook(Context context, int id, String title) {
        sharedPreferences.setDefaultPhoneBook(context,id,title);
    }

    @Override
    public void setDeviceLogin(Context context, boolean login) {
        sharedPreferences.setDeviceLogin(context,login);
    }

    @Override
    public Single<ResponseLogin> verify(String mobil, String code, String token,Context context) {
        // The API source reads device and package details through the given context.
        return apiDataSource.verify(mobil,code,token,context);
    }
}

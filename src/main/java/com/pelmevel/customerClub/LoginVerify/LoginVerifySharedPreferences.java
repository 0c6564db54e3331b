/*
 * Stores the login state in the app's private "config" SharedPreferences file. Each setter opens
 * the file, writes its keys and calls apply, and getFireBaseToken reads the "FBToken" key back
 * with "" as the default. verify returns null, because requests go through the API data source.
 */
package com.pelmevel.customerClub.LoginVerify;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelmevel.customerClub.Models.ResponseLogin;

import io.reactivex.Single;

public class LoginVerifySharedPreferences implements LoginVerifyDataSource {
    /**
     * Only getFireBaseToken assigns this field. The setters declare a local variable with the same
     * name that hides it.
     */
    SharedPreferences sharedPreferences;

    @Override
    public void setFireBaseToken(Context context, String token) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("FBToken",token);
        // apply updates the in-memory values at once and writes to disk in the background, without
        // reporting a write failure.
        editor.apply();

    }

    @Override
    public String getFireBaseToken(Context context) {
        sharedPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);
        // A missing key yields "", which the activity treats as no token.
        return sharedPreferences.getString("FBToken","");
    }

    @Override
    public void setDevice(Context context, String deviceId, String status, int id, String title, int owner, String typeAccount, int smsPanelRegister, int group, String type, int active) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The server's numeric id is stored as "deviceServerId", and the string deviceId as
        // "deviceDeviceId".
        editor.putInt("deviceServerId",id);
        editor.putString("deviceDeviceId",deviceId);
        editor.putInt("deviceOwner", owner);
        editor.putString("deviceTitle",title);
        editor.putString("deviceTypeAccount", typeAccount);
        editor.putInt("deviceSmsPanelRegister",smsPanelRegister);
        editor.putInt("deviceGroup",group);
        editor.putString("deviceType", type);
        editor.putInt("deviceActive",active);
        editor.putString("deviceStatus",status);
        editor.apply();
    }

    @Override
    public void setMobilNumber(Context context, String mobil) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("mobil",mobil);
        editor.apply();


    }

    @Override
    public void setDeviceLogin(Context context, boolean login) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Written only with true by the activity, after the server accepts the code and returns
        // data.
        editor.putBoolean("deviceLogin",login);
        editor.apply();


    }

    @Override
    public void setDefaultPhoneBook(Context context, int id, String title) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Title and id are written in one apply, so both change together.
        editor.putString("phoneBookTitle",title);
        editor.putInt("phoneBookId",id);
        editor.apply();



    }

    @Override
    public Single<ResponseLogin> verify(String mobil, String code, String token,Context context) {
        // Returns null, because verification goes through the API data source.
        return null;
    }
}

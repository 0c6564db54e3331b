/*
 * Keeps login settings in the private SharedPreferences file "config" under the keys FBToken,
 * mobil, Privacy and TermsService. Each call opens the file from the given Context, so any Context
 * of the app reaches the same values. Getters return an empty string for an absent key, which
 * LoginActivity tests to detect a missing number or token. Setters write with apply, so the disk
 * write happens asynchronously but the next read sees the new value at once.
 */
package com.pelmevel.customerClub.Login;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelmevel.customerClub.Models.LoginMobile;

import io.reactivex.Single;

public class LoginSharedPreferences implements LoginDataSource {
    /**
     * Reassigned by each getter; the setters use their own editors instead.
     */
    SharedPreferences sharedPreferences;
    @Override
    public String getFireBaseToken(Context context) {
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sharedPreferences.getString("FBToken", "");
    }

    @Override
    public void setFireBaseToken(Context context, String token) {
        SharedPreferences.Editor editor = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putString("FBToken", token);
        editor.apply();
    }

    @Override
    public void setMobilNumber(Context context,String mobil) {
        SharedPreferences.Editor editor = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putString("mobil", mobil);
        editor.apply();
    }

    @Override
    public String getMobilNumber(Context context) {
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sharedPreferences.getString("mobil", "");
    }

    @Override
    public String getPrivacy(Context context) {
        sharedPreferences=context.getSharedPreferences("config",Context.MODE_PRIVATE);
        return sharedPreferences.getString("Privacy", "");
    }

    @Override
    public String getTermsService(Context context) {
        sharedPreferences=context.getSharedPreferences("config",Context.MODE_PRIVATE);
        return sharedPreferences.getString("TermsService", "");
    }

    @Override
    public Single<LoginMobile> login(String mobil) {
        return null;
    }
}

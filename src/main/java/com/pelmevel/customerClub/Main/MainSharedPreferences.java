/*
 * Reads device and phone-book settings from the app-private SharedPreferences file named config,
 * one key per getter. Each getter reopens the file from the given Context and stores it in the
 * field before reading, so no call depends on an earlier one. Missing keys fall back to defaults:
 * 0 for ints, an empty string for strings and false for the amount setting. MainActivity treats an
 * owner of 0 or an empty device id as not logged in and an active flag of 0 as inactive.
 */
package com.pelmevel.customerClub.Main;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelmevel.customerClub.Models.Message;

import io.reactivex.Single;

public class MainSharedPreferences implements MainDataSource {
    /**
     * Holds only the file opened by the most recent getter; every getter overwrites it before use.
     */
    SharedPreferences sharedPreferences;

    @Override
    public int getDeviceServerId(Context context) {
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("deviceServerId", 0);
    }

    @Override
    public int getDeviceActive(Context context) {
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("deviceActive", 0);
    }

    @Override
    public String getDeviceDeviceId(Context context) {
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sharedPreferences.getString("deviceDeviceId", "");
    }

    @Override
    public String getFireBaseToken(Context context) {
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sharedPreferences.getString("FBToken", "");
    }

    @Override
    public int getDeviceOwner(Context context) {
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("deviceOwner", 0);
    }

    @Override
    public int getDefaultPhoneBook(Context context) {
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sharedPreferences.getInt("phoneBookId", 0);
    }

    @Override
    public String getDefaultPhoneBookTitle(Context context) {
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        return sharedPreferences.getString("phoneBookTitle", "");
    }

    @Override
    public Boolean getAmountSetting(Context context) {
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        // getBoolean yields a primitive that is boxed into the Boolean result, so this getter
        // never returns null.
        return sharedPreferences.getBoolean("AmountSetting", false);
    }

    @Override
    public Single<Message> addMemberClub(int serverId, int deviceOwner, String deviceId, String token, String number, int phonebook, String amount, String cName, int sex, String birthDay, Context context) {
        return null;
    }

}

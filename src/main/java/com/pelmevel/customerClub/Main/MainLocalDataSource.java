/*
 * Implements the data-source contract with constants only: each method ignores its arguments and
 * returns 0 for int results and null for every object result, including the Boolean and the
 * Single. Nothing is read from storage or the network.
 */
package com.pelmevel.customerClub.Main;

import android.content.Context;

import com.pelmevel.customerClub.Models.Message;

import io.reactivex.Single;

public class MainLocalDataSource implements MainDataSource {
    @Override
    public int getDeviceServerId(Context context) {
        return 0;
    }

    @Override
    public int getDeviceActive(Context context) {
        return 0;
    }

    @Override
    public String getDeviceDeviceId(Context context) {
        return null;
    }

    @Override
    public String getFireBaseToken(Context context) {
        return null;
    }

    @Override
    public int getDeviceOwner(Context context) {
        return 0;
    }

    @Override
    public int getDefaultPhoneBook(Context context) {
        return 0;
    }

    @Override
    public String getDefaultPhoneBookTitle(Context context) {
        return null;
    }

    @Override
    public Boolean getAmountSetting(Context context) {
        return null;
    }

    @Override
    public Single<Message> addMemberClub(int serverId, int deviceOwner, String deviceId, String token, String number, int phonebook, String amount, String cName, int sex, String birthDay, Context context) {
        return null;
    }

}

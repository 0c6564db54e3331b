/*
 * Declares the contract shared by the view model, the repository and each data source: getters for
 * stored device and phone-book settings, each taking a Context, plus addMemberClub, which returns
 * a Single emitting the server's Message.
 */
package com.pelmevel.customerClub.Main;

import android.content.Context;

import com.pelmevel.customerClub.Models.Message;

import io.reactivex.Single;

public interface MainDataSource {

    int getDeviceServerId(Context context);

    int getDeviceActive(Context context);

    String getDeviceDeviceId(Context context);

    String getFireBaseToken(Context context);

    int getDeviceOwner(Context context);

    int getDefaultPhoneBook(Context context);

    String getDefaultPhoneBookTitle(Context context);

    Boolean getAmountSetting(Context context);

    Single<Message> addMemberClub(int serverId, int deviceOwner, String deviceId, String token, String number, int phonebook, String amount, String cName, int sex, String birthDay, Context context);

}

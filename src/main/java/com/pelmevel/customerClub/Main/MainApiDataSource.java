/*
 * Provides the network path for registering a club member. addMemberClub reads the app's version
 * name and code from the package manager and passes them, together with the caller's fields, to
 * the ApiService obtained from ApiProvider. The other getters return fixed constants without
 * reading the context.
 */
package com.pelmevel.customerClub.Main;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pelmevel.customerClub.Models.ApiProvider;
import com.pelmevel.customerClub.Models.ApiService;
import com.pelmevel.customerClub.Models.Message;

import io.reactivex.Single;

public class MainApiDataSource implements MainDataSource {
    /**
     * Obtained once per instance, when the data source is constructed.
     */
    public ApiService apiService = ApiProvider.apiProvider();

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
    public Single<Message> addMemberClub(int serverId, int deviceOwner, String deviceId, String token, String number, int phonebook, String amount, String cName, int sex, String birthDay, Context context) {

        String versionName = "";
        int versionCode = 0;

        // If the package lookup fails, versionName stays empty and versionCode stays 0, and the
        // request is still built with those values.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return apiService.addMemberClub(serverId, deviceOwner, deviceId, token, number, phonebook, versionName, versionCode, amount, cName, sex, birthDay);

    }

    @Override
    public Boolean getAmountSetting(Context context) {
        return null;
    }

}

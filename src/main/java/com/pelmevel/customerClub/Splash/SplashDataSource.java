/*
 * Declares what the splash screen needs: the stored token, privacy text, terms text, phone number
 * and device fields, their setters, and three requests that return RxJava Singles for the default
 * phonebook, the device record and the version check.
 */
package com.pelmevel.customerClub.Splash;

import android.content.Context;

import com.pelmevel.customerClub.Models.PhonebookResponse;
import com.pelmevel.customerClub.Models.ResponseLogin;
import com.pelmevel.customerClub.Models.VersionData;

import io.reactivex.Single;

public interface SplashDataSource {
    public String getFireBaseToken(Context context);

    public String getPrivacy(Context context);

    public String getTermsService(Context context);

    public void setFireBaseToken(Context context, String token);

    public void setPrivacy(Context context, String privacy);

    public void setTermsService(Context context, String termsService);

    public String getMobilNumber(Context context);

    /**
     * Takes the device's stored serverId, owner, deviceId and Firebase token.
     */
    public Single<PhonebookResponse> getDefaultPhoneBook(int serverId, int ownerKey, String deviceId, String fireBaseToken, Context context);

    public Single<ResponseLogin> getDevice(int serverId, Context context);

    public boolean getDeviceLogin(Context context);

    public int getDeviceServerId(Context context);

    public int getDeviceOwner(Context context);

    public String getDeviceTitle(Context context);

    public String getDeviceTypeAccount(Context context);

    public int getDeviceSmsPanelRegister(Context context);

    public int getDeviceGroup(Context context);

    public int getDeviceActive(Context context);

    public String getDeviceType(Context context);

    public String getDeviceStatus(Context context);

    public String getDeviceDeviceId(Context context);

    /**
     * The parameters run title, type, typeAccount, smsPanelRegister, group, active, status; the
     * Strings are positional, so swapping two of them still compiles.
     */
    public void setDevice(Context context, String title, String type, String typeAccount, int smsPanelRegister, int group, int active, String status);

    public void setDefaultPhoneBook(Context context, int id, String title);

    /**
     * lang is a language code; the splash screen passes the device locale's language.
     */
    public Single<VersionData> checkNewVersion(String appId, int versionNumber, Context context, String lang);
}

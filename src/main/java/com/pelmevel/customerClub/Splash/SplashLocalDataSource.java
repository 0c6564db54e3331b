/*
 * Implements SplashDataSource with fixed results and no side effects. Every getter returns null,
 * false or 0, every setter stores nothing, and each method returning an RxJava Single returns
 * null. It reads nothing from the Context it is given and keeps no state, so call order never
 * matters.
 */
package com.pelmevel.customerClub.Splash;

import android.content.Context;

import com.pelmevel.customerClub.Models.PhonebookResponse;
import com.pelmevel.customerClub.Models.ResponseLogin;
import com.pelmevel.customerClub.Models.VersionData;

import io.reactivex.Single;

public class SplashLocalDataSource implements SplashDataSource {
    @Override
    public String getFireBaseToken(Context context) {
        return null;
    }

    @Override
    public String getPrivacy(Context context) {
        return null;
    }

    @Override
    public String getTermsService(Context context) {
        return null;
    }

    @Override
    public String getMobilNumber(Context context) {
        return null;
    }

    @Override
    public boolean getDeviceLogin(Context context) {
        return false;
    }

    @Override
    public String getDeviceTypeAccount(Context context) {
        return null;
    }

    @Override
    public String getDeviceType(Context context) {
        return null;
    }

    @Override
    public String getDeviceStatus(Context context) {
        return null;
    }

    @Override
    public String getDeviceTitle(Context context) {
        return null;
    }

    @Override
    public String getDeviceDeviceId(Context context) {
        return null;
    }

    /**
     * The int getters here return 0, which is the same default SplashSharedPreferences gives for
     * an absent key, so callers see identical values for "not set".
     */
    @Override
    public int getDeviceServerId(Context context) {
        return 0;
    }

    @Override
    public int getDeviceOwner(Context context) {
        return 0;
    }

    @Override
    public int getDeviceActive(Context context) {
        return 0;
    }

    @Override
    public int getDeviceGroup(Context context) {
        return 0;
    }

    @Override
    public int getDeviceSmsPanelRegister(Context context) {
        return 0;
    }

    /**
     * Returns null instead of a Single, as do getDefaultPhoneBook and getDevice below, so the
     * result must be checked before subscribing.
     */
    @Override
    public Single<VersionData> checkNewVersion(String appId, int appType, Context context, String lang) {
        return null;
    }

    @Override
    public Single<PhonebookResponse> getDefaultPhoneBook(int serverId, int owner, String deviceId, String token, Context context) {
        return null;
    }

    @Override
    public Single<ResponseLogin> getDevice(int serverId, Context context) {
        return null;
    }

    @Override
    public void setFireBaseToken(Context context, String token) {

    }

    @Override
    public void setPrivacy(Context context, String Privacy) {

    }

    @Override
    public void setTermsService(Context context, String TermsService) {

    }

    @Override
    public void setDefaultPhoneBook(Context context, int id, String title) {

    }

    /**
     * Accepts all seven device fields and discards them, so a later getDeviceTitle on this object
     * still returns null.
     */
    @Override
    public void setDevice(Context context, String title, String type, String typeAccount, int smsPanelRegister, int group, int active, String status) {

    }
}

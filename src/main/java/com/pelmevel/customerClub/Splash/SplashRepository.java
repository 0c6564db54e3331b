/*
 * Routes each SplashDataSource call to one of two backends. Reads and writes of stored settings go
 * to SplashSharedPreferences, while the three calls returning an RxJava Single (checkNewVersion,
 * getDefaultPhoneBook, getDevice) go to SplashApiDataSource. It adds no caching, validation or
 * threading of its own, so results, defaults and failures are exactly those of the chosen backend.
 * A value written through a setter here is visible to the matching getter, because both reach the
 * same "config" preference store.
 */
package com.pelmevel.customerClub.Splash;

import android.content.Context;

import com.pelmevel.customerClub.Models.PhonebookResponse;
import com.pelmevel.customerClub.Models.ResponseLogin;
import com.pelmevel.customerClub.Models.VersionData;

import io.reactivex.Single;

public class SplashRepository implements SplashDataSource {

    /**
     * Helpers are built per repository instance, but preference data lives in the app's "config"
     * store, so separate repositories see the same saved values.
     */
    SplashSharedPreferences  sharedPreferences =new SplashSharedPreferences();
    /**
     * Only the three Single-returning methods use this source.
     */
    SplashApiDataSource apiDataSource = new SplashApiDataSource();
    SplashLocalDataSource localDataSource =new SplashLocalDataSource();

    @Override
    public String getFireBaseToken(Context context) {
        // Yields "" when no token has been saved yet, since the preferences layer uses that
        // default.
        return sharedPreferences.getFireBaseToken(context);
    }

    @Override
    public String getPrivacy(Context context) {
        return sharedPreferences.getPrivacy(context);
    }

    @Override
    public String getTermsService(Context context) {
        return sharedPreferences.getTermsService(context);
    }

    @Override
    public String getMobilNumber(Context context) {
        return sharedPreferences.getMobilNumber(context);
    }

    @Override
    public boolean getDeviceLogin(Context context) {
        // False until true is stored under deviceLogin; none of the setters in this class writes
        // that key.
        return sharedPreferences.getDeviceLogin(context);
    }

    @Override
    public String getDeviceTypeAccount(Context context) {
        return sharedPreferences.getDeviceTypeAccount(context);
    }

    @Override
    public String getDeviceType(Context context) {
        return sharedPreferences.getDeviceType(context);
    }

    @Override
    public String getDeviceStatus(Context context) {
        return sharedPreferences.getDeviceStatus(context);
    }

    @Override
    public String getDeviceTitle(Context context) {
        return sharedPreferences.getDeviceTitle(context);
    }

    @Override
    public String getDeviceDeviceId(Context context) {
        return sharedPreferences.getDeviceDeviceId(context);
    }

    @Override
    public int getDeviceServerId(Context context) {
        return sharedPreferences.getDeviceServerId(context);
    }

    @Override
    public int getDeviceOwner(Context context) {
        return sharedPreferences.getDeviceOwner(context);
    }

    @Override
    public int getDeviceActive(Context context) {
        return sharedPreferences.getDeviceActive(context);
    }

    @Override
    public int getDeviceGroup(Context context) {
        return sharedPreferences.getDeviceGroup(context);
    }


    @Override
    public Single<PhonebookResponse> getDefaultPhoneBook(int serverId, int owner, String deviceId, String token, Context context) {
        // Arguments pass through in the same order. The repository does not subscribe, so when and
        // on which thread the work runs is decided by the caller and the API source.
        return  apiDataSource.getDefaultPhoneBook(serverId,owner,deviceId,token,context);
    }

    @Override
    public int getDeviceSmsPanelRegister(Context context) {
        return sharedPreferences.getDeviceSmsPanelRegister(context);
    }

    @Override
    public void setFireBaseToken(Context context, String token) {
        sharedPreferences.setFireBaseToken(context,token);

    }

    @Override
    public void setPrivacy(Context context, String Privacy) {

        sharedPreferences.setPrivacy(context,Privacy);
    }

    @Override
    public void setTermsService(Context context, String TermsService) {

        sharedPreferences.setTermsService(context,TermsService);
    }

    @Override
    public void setDefaultPhoneBook(Context context, int id, String title) {

        // The id and title are written through one Editor and one apply, so they are stored
        // together.
        sharedPreferences.setDefaultPhoneBook(context, id, title);
    }

    @Override
    public Single<ResponseLogin> getDevice(int serverId, Context context) {
        // Fetches through the API source only. Nothing is saved here, so keeping the result needs
        // a separate setDevice call.
        return apiDataSource.getDevice(serverId, context);
    }

    @Override
    public void setDevice(Context context, String title, String type, String typeAccount, int smsPanelRegister, int group, int active, String status) {
        // setDevice has no deviceId, serverId or owner parameter, so the values returned by
        // getDeviceDeviceId, getDeviceServerId and getDeviceOwner are not changed by it.
        sharedPreferences.setDevice(context, title, type, typeAccount, smsPanelRegister, group, active, status);

    }

    @Override
    public Single<VersionData> checkNewVersion(String appId, int appType, Context context, String lang) {
        // appId, appType and lang are forwarded unchanged; the preferences layer plays no part in
        // the version check.
        return apiDataSource.checkNewVersion(appId,appType,context,lang);
    }
}

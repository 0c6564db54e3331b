/*
 * Supplies the network side of the splash data contract. The three request methods look up the
 * installed app's versionName and versionCode through PackageManager, pass them with the caller's
 * arguments to the matching ApiService call, and return its Single without subscribing to it. Each
 * stored-value getter instead returns a fixed value (null, an empty string, false or 0), and each
 * setter keeps nothing.
 */
package com.pelmevel.customerClub.Splash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.pelmevel.customerClub.Models.ApiProvider;
import com.pelmevel.customerClub.Models.ApiService;
import com.pelmevel.customerClub.Models.PhonebookResponse;
import com.pelmevel.customerClub.Models.ResponseLogin;
import com.pelmevel.customerClub.Models.VersionData;

import io.reactivex.Single;

public class SplashApiDataSource implements SplashDataSource {
    /**
     * Obtained once per instance from ApiProvider and used by all three request methods.
     */
    public ApiService apiService = ApiProvider.apiProvider();

    @Override
    public String getFireBaseToken(Context context) {
        return null;
    }

    /**
     * Returns an empty string, unlike the null returned by the other String getters here.
     */
    @Override
    public String getPrivacy(Context context) {
        return "";
    }

    @Override
    public String getTermsService(Context context) {
        return "";
    }

    @Override
    public void setFireBaseToken(Context context, String token) {

    }

    @Override
    public void setPrivacy(Context context, String privacy) {

    }

    @Override
    public void setTermsService(Context context, String termsService) {

    }

    @Override
    public String getMobilNumber(Context context) {
        return null;
    }

    @Override
    public Single<PhonebookResponse> getDefaultPhoneBook(int serverId, int ownerKey, String deviceId, String fireBaseToken, Context context) {
        // These defaults are sent when the package lookup throws NameNotFoundException; the
        // request still goes out, with an empty name and code 0.
        String versionName = "";
        int versionCode = 0;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The argument order differs from this method's own: serverId, ownerKey, deviceId and
        // token, then the two version values.
        return apiService.getPhoneBook(serverId, ownerKey, deviceId, fireBaseToken, versionName, versionCode);
    }

    @Override
    public Single<ResponseLogin> getDevice(int serverId, Context context) {
        String versionName = "";
        int versionCode = 0;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The device lookup sends only serverId and the app's version pair.
        return apiService.device(serverId, versionName, versionCode);
    }

    @Override
    public boolean getDeviceLogin(Context context) {
        return false;
    }

    @Override
    public int getDeviceServerId(Context context) {
        return 0;
    }

    @Override
    public int getDeviceOwner(Context context) {
        return 0;
    }

    @Override
    public String getDeviceTitle(Context context) {
        return null;
    }

    @Override
    public String getDeviceTypeAccount(Context context) {
        return null;
    }

    @Override
    public int getDeviceSmsPanelRegister(Context context) {
        return 0;
    }

    @Override
    public int getDeviceGroup(Context context) {
        return 0;
    }

    @Override
    public int getDeviceActive(Context context) {
        return 0;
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
    public String getDeviceDeviceId(Context context) {
        return null;
    }

    /**
     * Discards all seven device values.
     */
    @Override
    public void setDevice(Context context, String title, String type, String typeAccount, int smsPanelRegister, int group, int active, String status) {

    }

    @Override
    public void setDefaultPhoneBook(Context context, int id, String title) {

    }

    @Override
    public Single<VersionData> checkNewVersion(String appId, int versionNumber, Context context, String lang) {
        // Same version lookup as the two methods above, with the same fallback to an empty name
        // and code 0.
        String versionName = "";
        int versionCode = 0;
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = pInfo.versionName;
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // appId and versionNumber come from the caller and go ahead of the installed version pair,
        // with lang last.
        return apiService.checkNewVersion(appId, versionNumber, versionName, versionCode, lang);
    }
}

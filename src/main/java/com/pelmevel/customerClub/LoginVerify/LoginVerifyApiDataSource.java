/*
 * Builds and sends the verification request for a mobile number, code and push token through the
 * ApiService obtained from ApiProvider. verify adds a comma-separated description of the device
 * built from Build fields, the app's version name and code from PackageManager, and the Android
 * ID. Every other method is an empty body or returns null. The repository calls only verify on
 * this class.
 */
package com.pelmevel.customerClub.LoginVerify;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.pelmevel.customerClub.Models.ApiProvider;
import com.pelmevel.customerClub.Models.ApiService;
import com.pelmevel.customerClub.Models.ResponseLogin;

import io.reactivex.Single;

public class LoginVerifyApiDataSource implements LoginVerifyDataSource {
    /**
     * Obtained once, when the data source is constructed.
     */
    public ApiService apiService = ApiProvider.apiProvider();

    @Override
    public Single<ResponseLogin> verify(String mobil, String code, String token, Context context) {
        // These defaults ("" and 0) are what get sent when the package lookup below fails.
        String appVersionName = "";
        int appVersionCode = 0;
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        try {
            // Looks up the app's own package to read its version name and code.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appVersionName = pInfo.versionName;
            appVersionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Arguments go in this order: number, code, token, device description, version name,
        // version code, Android ID. The description is a list of key:value pairs, where BRAND
        // appears under both "brand" and "BRAND" and the "VersionCode" key carries
        // Build.VERSION.RELEASE.
        return apiService.verify(mobil, code, token, "SERIAL:" + Build.SERIAL + ",MODEL:" + Build.MODEL
                + ",DEVICE:" + Build.DEVICE + ",PRODUCT:" + Build.PRODUCT + ",ID:" + Build.ID
                + ",Manufacture:" + Build.MANUFACTURER + ",brand:" + Build.BRAND + ",type:" +
                Build.TYPE + ",user:" + Build.USER + ",BASE:" + Build.VERSION_CODES.BASE + ",INCREMENTAL:"
                + Build.VERSION.INCREMENTAL + ",SDK:" + Build.VERSION.SDK + ",BOARD:"
                + Build.BOARD + ",BRAND:" + Build.BRAND + ",HOST:" + Build.HOST + ",FINGERPRINT:"
                + Build.FINGERPRINT + ",VersionCode:" + Build.VERSION.RELEASE, appVersionName, appVersionCode,androidId);
    }

    @Override
    public void setFireBaseToken(Context context, String token) {

    }

    @Override
    public String getFireBaseToken(Context context) {
        // The repository reads the token from its SharedPreferences source, not from this method.
        return null;
    }

    @Override
    public void setDevice(Context context, String deviceId, String status, int id, String title, int owner, String typeAccount, int smsPanelRegister, int group, String type, int active) {

    }

    @Override
    public void setMobilNumber(Context context, String mobil) {

    }

    @Override
    public void setDefaultPhoneBook(Context context, int id, String title) {

    }

    @Override
    public void setDeviceLogin(Context context, boolean login) {

    }
}

/*
 * Persists splash-related settings as key/value pairs in the app-private SharedPreferences file
 * "config". Each getter opens that file through the supplied Context and returns the stored value
 * or a default: "" for strings, false for the login flag and 0 for ints. Each setter opens an
 * Editor, puts its values and calls apply, which updates the in-memory copy at once and writes to
 * disk in the background. The three methods returning an RxJava Single return null. A getter and
 * its setter must use identical key strings, because a misspelled key silently reads the default.
 */
package com.pelmevel.customerClub.Splash;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelmevel.customerClub.Models.PhonebookResponse;
import com.pelmevel.customerClub.Models.ResponseLogin;
import com.pelmevel.customerClub.Models.VersionData;

import io.reactivex.Single;

public class SplashSharedPreferences implements SplashDataSource {
  /**
   * Reassigned by every getter to the handle it just opened and read right after, so it only holds
   * the most recent handle. Setters do not use it and fetch their own Editor.
   */
  SharedPreferences sharedPreferences;

    @Override
    public String getFireBaseToken(Context context) {
        // Context.getSharedPreferences returns the same cached instance for a given name within a
        // process, so reopening it on every read is cheap and every reader sees the same data.
        sharedPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);

        // Key FBToken is written by setFireBaseToken; before the first write this returns "".
        return sharedPreferences.getString("FBToken","");
    }

    @Override
    public String getPrivacy(Context context) {
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);

        return sharedPreferences.getString("Privacy","");
    }

    @Override
    public String getTermsService(Context context) {
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);

        return sharedPreferences.getString("TermsService","");
    }

    @Override
    public String getMobilNumber(Context context) {
        sharedPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);

        // No setter in this class writes "mobil", so through this class alone the result stays "".
        return sharedPreferences.getString("mobil","");
    }

    @Override
    public boolean getDeviceLogin(Context context) {
        sharedPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);

        // getBoolean defaults to false, so the device counts as not logged in until true is stored
        // under deviceLogin.
        return sharedPreferences.getBoolean("deviceLogin",false);
    }

    @Override
    public String getDeviceTypeAccount(Context context) {
        sharedPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);

        return sharedPreferences.getString("deviceTypeAccount","");
    }

    @Override
    public String getDeviceType(Context context) {
        sharedPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);

        return sharedPreferences.getString("deviceType","");
    }

    @Override
    public String getDeviceStatus(Context context) {
        sharedPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);

        return sharedPreferences.getString("deviceStatus","");
    }

    @Override
    public String getDeviceTitle(Context context) {
        sharedPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);

        return sharedPreferences.getString("deviceTitle","");
    }

    @Override
    public String getDeviceDeviceId(Context context) {
        sharedPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);

        // Like deviceServerId and deviceOwner below, this key is not among those setDevice writes,
        // so it keeps its earlier value or the default.
        return sharedPreferences.getString("deviceDeviceId","");
    }

    @Override
    public int getDeviceServerId(Context context) {
        sharedPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);

        // A result of 0 means either that nothing is stored or that 0 was stored; callers cannot
        // tell the two apart.
        return sharedPreferences.getInt("deviceServerId",0);
    }

    @Override
    public int getDeviceOwner(Context context) {
        sharedPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);

        return sharedPreferences.getInt("deviceOwner",0);
    }

    @Override
    public int getDeviceActive(Context context) {
        sharedPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);

        return sharedPreferences.getInt("deviceActive",0);
    }

    @Override
    public int getDeviceGroup(Context context) {
        sharedPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);

        return sharedPreferences.getInt("deviceGroup",0);
    }

    @Override
    public int getDeviceSmsPanelRegister(Context context) {
        sharedPreferences = context.getSharedPreferences("config",Context.MODE_PRIVATE);

        return sharedPreferences.getInt("deviceSmsPanelRegister",0);
    }


    @Override
    public Single<VersionData> checkNewVersion(String appId, int appType, Context context, String lang) {
        // Returns null; in SplashRepository the Single-based calls are served by
        // SplashApiDataSource instead.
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
        SharedPreferences.Editor editor = context.getSharedPreferences("config",Context.MODE_PRIVATE).edit();
        editor.putString("FBToken", token);
        // apply returns immediately and reports no error; reads in the same process already see
        // the new value before the disk write finishes.
        editor.apply();

    }

    @Override
    public void setPrivacy(Context context, String Privacy) {
        SharedPreferences.Editor editor = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        // Passing null for Privacy removes the key, so the next getPrivacy returns "".
        editor.putString("Privacy", Privacy);
        editor.apply();
    }

    @Override
    public void setTermsService(Context context, String TermsService) {
        SharedPreferences.Editor editor = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putString("TermsService", TermsService);
        editor.apply();
    }

    @Override
    public void setDefaultPhoneBook(Context context, int id, String title) {
        SharedPreferences.Editor editor = context.getSharedPreferences("config",Context.MODE_PRIVATE).edit();
        // phoneBookTitle and phoneBookId have no getter in this class. Both go into one Editor, so
        // they are applied together.
        editor.putString("phoneBookTitle", title);
        editor.putInt("phoneBookId", id);
        editor.apply();
    }

    @Override
    public void setDevice(Context context, String title, String type, String typeAccount, int smsPanelRegister, int group, int active, String status) {
        // All seven values go through one Editor and a single apply, so readers see either the old
        // device or the new one, never a mix. The keys deviceDeviceId, deviceServerId and
        // deviceOwner are left untouched.
        SharedPreferences.Editor editor = context.getSharedPreferences("config",Context.MODE_PRIVATE).edit();
        editor.putString("deviceTitle", title);
        editor.putString("deviceTypeAccount", typeAccount);
        editor.putInt("deviceSmsPanelRegister",smsPanelRegister);
        editor.putInt("deviceGroup", group);
        editor.putInt("deviceActive", active);
        editor.putString("deviceType", type);
        editor.putString("deviceStatus", status);

        editor.apply();
    }
}

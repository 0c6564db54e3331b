/*
 * Forwards every SplashDataSource method unchanged to a SplashRepository, which in turn reads and
 * writes the "config" preferences or calls SplashApiDataSource. It holds no state besides that
 * repository. It performs no transformation, threading or error handling, so return values,
 * defaults and null results are those of the layer below. Because saved data lives in preferences,
 * separate SplashViewModel instances share stored values even though each builds its own
 * repository.
 */
package com.pelmevel.customerClub.Splash;

import android.content.Context;

import com.pelmevel.customerClub.Models.PhonebookResponse;
import com.pelmevel.customerClub.Models.ResponseLogin;
import com.pelmevel.customerClub.Models.VersionData;

import io.reactivex.Single;

public class SplashViewModel implements SplashDataSource {
    /**
     * Assigned when the object is constructed and never reassigned, so every call goes through
     * this one repository.
     */
    SplashRepository repository = new SplashRepository();

    @Override
    public String getFireBaseToken(Context context) {
        // Returns "" rather than null when no token is stored, because the preferences layer
        // supplies that default.
        return repository.getFireBaseToken(context);
    }

    @Override
    public String getPrivacy(Context context) {
        return repository.getPrivacy(context);
    }

    @Override
    public String getTermsService(Context context) {
        return repository.getTermsService(context);
    }

    @Override
    public String getMobilNumber(Context context) {
        return repository.getMobilNumber(context);
    }

    @Override
    public boolean getDeviceLogin(Context context) {
        // False until true is stored under deviceLogin.
        return repository.getDeviceLogin(context);
    }

    @Override
    public String getDeviceTypeAccount(Context context) {
        return repository.getDeviceTypeAccount(context);
    }

    @Override
    public String getDeviceType(Context context) {
        return repository.getDeviceType(context);
    }

    @Override
    public String getDeviceStatus(Context context) {
        return repository.getDeviceStatus(context);
    }

    @Override
    public String getDeviceTitle(Context context) {
        return repository.getDeviceTitle(context);
    }

    @Override
    public String getDeviceDeviceId(Context context) {
        return repository.getDeviceDeviceId(context);
    }

    @Override
    public int getDeviceServerId(Context context) {
        return repository.getDeviceServerId(context);
    }

    @Override
    public int getDeviceOwner(Context context) {
        return repository.getDeviceOwner(context);
    }

    @Override
    public int getDeviceActive(Context context) {
        return repository.getDeviceActive(context);
    }

    @Override
    public int getDeviceGroup(Context context) {
        return repository.getDeviceGroup(context);
    }

    @Override
    public Single<PhonebookResponse> getDefaultPhoneBook(int serverId, int owner, String deviceId, String token, Context context) {
        // Passed straight through; subscription, threading and error handling of the returned
        // Single are left to the caller.
        return repository.getDefaultPhoneBook(serverId, owner, deviceId, token, context);
    }

    @Override
    public int getDeviceSmsPanelRegister(Context context) {
        return repository.getDeviceSmsPanelRegister(context);
    }

    @Override
    public void setFireBaseToken(Context context, String token) {
        repository.setFireBaseToken(context, token);
    }

    @Override
    public void setPrivacy(Context context, String Privacy) {
        repository.setPrivacy(context, Privacy);
    }

    @Override
    public void setTermsService(Context context, String TermsService) {
        repository.setTermsService(context, TermsService);
    }

    @Override
    public void setDefaultPhoneBook(Context context, int id, String title) {
        // The id and title end up under phoneBookId and phoneBookTitle, and no getter here reads
        // them back.
        repository.setDefaultPhoneBook(context, id, title);
    }

    @Override
    public Single<ResponseLogin> getDevice(int serverId, Context context) {
        // The fetched device is not saved here; keeping its details needs a separate setDevice
        // call.
        return repository.getDevice(serverId, context);
    }

    @Override
    public void setDevice(Context context, String title, String type, String typeAccount, int smsPanelRegister, int group, int active, String status) {
        // Arguments run title, type, typeAccount, three ints, then status, and are stored under
        // matching device keys. Swapping two String arguments therefore stores them silently under
        // the wrong keys.
        repository.setDevice(context, title, type, typeAccount, smsPanelRegister, group, active, status);
    }

    @Override
    public Single<VersionData> checkNewVersion(String appId, int appType, Context context, String lang) {
        // Routed to SplashApiDataSource.checkNewVersion with appId, appType and lang unchanged.
        return repository.checkNewVersion(appId, appType, context, lang);
    }
}

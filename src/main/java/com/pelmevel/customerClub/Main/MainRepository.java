/*
 * Routes each call to one backing source: every settings getter goes to MainSharedPreferences, and
 * addMemberClub goes to MainApiDataSource. The constructor builds all three sources, so a
 * repository is usable as soon as it exists, and it keeps no state beyond those references.
 * Callers see one MainDataSource and do not pick the source themselves.
 */
package com.pelmevel.customerClub.Main;

import android.content.Context;

import com.pelmevel.customerClub.Models.Message;

import io.reactivex.Single;

public class MainRepository implements MainDataSource {
    MainApiDataSource apiDataSource;
    MainSharedPreferences sharedDataSource;
    MainLocalDataSource localDataSource;

    /**
     * Each repository creates its own source instances; none are shared between repositories.
     */
    public MainRepository() {
        apiDataSource = new MainApiDataSource();
        sharedDataSource = new MainSharedPreferences();
        localDataSource = new MainLocalDataSource();
    }

    @Override
    public int getDeviceServerId(Context context) {
        return sharedDataSource.getDeviceServerId(context);
    }

    @Override
    public int getDeviceActive(Context context) {
        return sharedDataSource.getDeviceActive(context);
    }

    @Override
    public String getDeviceDeviceId(Context context) {
        return sharedDataSource.getDeviceDeviceId(context);
    }

    @Override
    public String getFireBaseToken(Context context) {
        return sharedDataSource.getFireBaseToken(context);
    }

    @Override
    public int getDeviceOwner(Context context) {
        return sharedDataSource.getDeviceOwner(context);
    }

    @Override
    public int getDefaultPhoneBook(Context context) {
        return sharedDataSource.getDefaultPhoneBook(context);
    }

    @Override
    public String getDefaultPhoneBookTitle(Context context) {
        return sharedDataSource.getDefaultPhoneBookTitle(context);
    }

    /**
     * The Context is passed through so the API source can look up the app's version name and code
     * for the request.
     */
    @Override
    public Single<Message> addMemberClub(int serverId, int deviceOwner, String deviceId, String token, String number, int phonebook, String amount, String cName, int sex, String birthDay, Context context) {
        return apiDataSource.addMemberClub(serverId, deviceOwner, deviceId, token, number, phonebook, amount, cName, sex, birthDay, context);
    }

    @Override
    public Boolean getAmountSetting(Context context) {
        return sharedDataSource.getAmountSetting(context);
    }

}

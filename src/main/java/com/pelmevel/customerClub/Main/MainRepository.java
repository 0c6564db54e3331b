package com.pelmevel.customerClub.Main;

import android.content.Context;

import com.pelmevel.customerClub.Models.Message;

import io.reactivex.Single;

/**
 * Chooses the source for each call: device, phone-book and setting values come from shared
 * preferences, and addMemberClub goes to the API source.
 */
public class MainRepository implements MainDataSource {
    MainApiDataSource apiDataSource;
    MainSharedPreferences sharedDataSource;
    MainLocalDataSource localDataSource;

    /**
     * Each repository builds its own source objects, and the view model builds one repository per
     * activity instance. The preferences file the sources read is still shared.
     */
    public MainRepository() {
        apiDataSource = new MainApiDataSource();
        sharedDataSource = new MainSharedPreferences();
        localDataSource = new MainLocalDataSource();
    }

    @Override
    public int getDeviceServerId(Context context) {
        int id = sharedDataSource.getDeviceServerId(context);
        return id;
    }

    @Override
    public int getDeviceActive(Context context) {
        int active = sharedDataSource.getDeviceActive(context);
        return active;
    }

    @Override
    public String getDeviceDeviceId(Context context) {
        String deviceId = sharedDataSource.getDeviceDeviceId(context);
        return deviceId;
    }

    @Override
    public String getFireBaseToken(Context context) {
        String token = sharedDataSource.getFireBaseToken(context);
        return token;
    }

    @Override
    public int getDeviceOwner(Context context) {
        int owner = sharedDataSource.getDeviceOwner(context);
        return owner;
    }

    @Override
    public int getDefaultPhoneBook(Context context) {
        int book = sharedDataSource.getDefaultPhoneBook(context);
        return book;
    }

    @Override
    public String getDefaultPhoneBookTitle(Context context) {
        String bookTitle = sharedDataSource.getDefaultPhoneBookTitle(context);
        return bookTitle;
    }

    @Override
    public Single<Message> addMemberClub(int serverId, int deviceOwner, String deviceId, String token, String number, int phonebook, String amount, String cName, int sex, String birthDay, Context context) {
        // Passes the context through so the API source can read this app's version for the
        // request.
        return apiDataSource.addMemberClub(serverId, deviceOwner, deviceId, token, number, phonebook, amount, cName, sex, birthDay, context);
    }

    @Override
    public Boolean getAmountSetting(Context context) {
        Boolean setting = sharedDataSource.getAmountSetting(context);
        return setting;
    }

}

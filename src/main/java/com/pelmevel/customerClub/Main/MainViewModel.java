/*
 * Sits between MainActivity and MainRepository: each data-source method forwards unchanged to a
 * repository built in the constructor. isNetworkConnected is the one method that adds logic, and
 * the activity calls it before starting a member request. Because the activity creates this object
 * directly, each activity instance gets its own repository and sources.
 */
package com.pelmevel.customerClub.Main;

import android.content.Context;
import android.net.ConnectivityManager;

import com.pelmevel.customerClub.Models.Message;

import io.reactivex.Single;

public class MainViewModel implements MainDataSource {
    MainRepository repository;

    public MainViewModel() {
        repository = new MainRepository();
    }

    /**
     * Returns true only when the ConnectivityManager has an active network that reports itself
     * connected; when there is no active network, getActiveNetworkInfo gives null and the result
     * is false. The Context must provide CONNECTIVITY_SERVICE; MainActivity passes itself.
     */
    public boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if ((cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()))
            return true;

        return false;

    }

    @Override
    public int getDeviceServerId(Context context) {
        return repository.getDeviceServerId(context);
    }

    @Override
    public int getDeviceActive(Context context) {
        return repository.getDeviceActive(context);
    }

    @Override
    public String getDeviceDeviceId(Context context) {
        return repository.getDeviceDeviceId(context);
    }

    @Override
    public String getFireBaseToken(Context context) {
        return repository.getFireBaseToken(context);
    }

    @Override
    public int getDeviceOwner(Context context) {
        return repository.getDeviceOwner(context);
    }

    @Override
    public int getDefaultPhoneBook(Context context) {
        return repository.getDefaultPhoneBook(context);
    }

    @Override
    public String getDefaultPhoneBookTitle(Context context) {
        return repository.getDefaultPhoneBookTitle(context);
    }

    /**
     * Returns the repository's Single without choosing threads; MainActivity subscribes on a new
     * thread and observes on the main thread.
     */
    @Override
    public Single<Message> addMemberClub(int serverId, int deviceOwner, String deviceId, String token, String number, int phonebook, String amount, String cName, int sex, String birthDay, Context context) {
        return repository.addMemberClub(serverId, deviceOwner, deviceId, token, number, phonebook, amount, cName, sex, birthDay, context);
    }

    @Override
    public Boolean getAmountSetting(Context context) {
        return repository.getAmountSetting(context);
    }

}

/*
 * Gives the screen one entry point to the amount setting: it creates its own SettingRepository at
 * construction and passes each read and write straight through to it.
 */
package com.pelmevel.customerClub.Setting;

import android.content.Context;

public class SettingViewModel implements SettingDataSource {
    SettingRepository repository;

    public SettingViewModel() {
        repository = new SettingRepository();
    }

    public Boolean getAmountSetting(Context context) {
        return repository.getAmountSetting(context);
    }

    public void setAmountSetting(Boolean amount, Context context) {
        repository.setAmountSetting(amount, context);
    }
}

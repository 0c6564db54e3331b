/*
 * Fronts the setting sources and forwards both the read and the write of the amount setting to the
 * SharedPreferences source, so the value lives in the "config" preferences file.
 */
package com.pelmevel.customerClub.Setting;

import android.content.Context;

public class SettingRepository implements SettingDataSource {
    SettingApiDataSource apiDataSource = new SettingApiDataSource();
    SettingSharedPreferences sharedPreferences = new SettingSharedPreferences();
    SettingLocalDataSource localDataSource = new SettingLocalDataSource();

    public Boolean getAmountSetting(Context context) {
        return sharedPreferences.getAmountSetting(context);
    }

    public void setAmountSetting(Boolean amount, Context context) {
        sharedPreferences.setAmountSetting(amount, context);
    }
}

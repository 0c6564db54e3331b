/*
 * Implements the amount-setting contract with a getter that returns null and a setter that keeps
 * nothing.
 */
package com.pelmevel.customerClub.Setting;

import android.content.Context;

public class SettingLocalDataSource implements SettingDataSource {
    @Override
    public Boolean getAmountSetting(Context context) {
        return null;
    }

    @Override
    public void setAmountSetting(Boolean amount, Context context) {

    }
}

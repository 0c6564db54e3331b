/*
 * Contract for reading and writing one Boolean amount setting through an Android Context.
 */
package com.pelmevel.customerClub.Setting;

import android.content.Context;

public interface SettingDataSource {
    public Boolean getAmountSetting(Context context);

    public void setAmountSetting(Boolean amount, Context context);
}

/*
 * Keeps the amount setting as the boolean "AmountSetting" in the private "config" preferences
 * file.
 */
package com.pelmevel.customerClub.Setting;

import android.content.Context;
import android.content.SharedPreferences;

public class SettingSharedPreferences implements SettingDataSource {

    SharedPreferences sharedPreferences;

    @Override
    public Boolean getAmountSetting(Context context) {
        sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        // Reads false when the key has never been written.
        return sharedPreferences.getBoolean("AmountSetting", false);
    }

    @Override
    public void setAmountSetting(Boolean amount, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        // A null amount throws NullPointerException here, when it is unboxed for putBoolean.
        editor.putBoolean("AmountSetting", amount);
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply();
    }
}

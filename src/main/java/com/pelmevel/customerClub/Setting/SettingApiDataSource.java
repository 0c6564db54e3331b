/*
 * Implements the amount-setting contract while holding an ApiService from ApiProvider; the getter
 * returns null and the setter keeps nothing.
 */
package com.pelmevel.customerClub.Setting;

import android.content.Context;

import com.pelmevel.customerClub.Models.ApiProvider;
import com.pelmevel.customerClub.Models.ApiService;

public class SettingApiDataSource implements SettingDataSource {
    public ApiService apiService = ApiProvider.apiProvider();

    @Override
    public Boolean getAmountSetting(Context context) {
        return null;
    }

    @Override
    public void setAmountSetting(Boolean amount, Context context) {

    }
}

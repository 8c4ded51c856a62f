/*
 * Retrofit callback that only dismisses the loading overlay of the setting screen, which it
 * reaches through the HdModeSwitchListener holder, whatever the request's outcome.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class IpcSettingCloseCallback implements Callback<StringResponseEntry> {


        @Override
        public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
            // Neither the body nor the status is inspected, so a rejected change looks the same
            // here as an accepted one.
            settingHolder.setting.closeTimeOutLoadinFramgmentWithErrorAlert();
        }

        @Override
        public void onFailure(Call<StringResponseEntry> call, Throwable t) {
            settingHolder.setting.closeTimeOutLoadinFramgmentWithErrorAlert();

        }
    final HdModeSwitchListener settingHolder;

    IpcSettingCloseCallback(HdModeSwitchListener hdModeListener) {
        this.settingHolder = hdModeListener;
    }
}

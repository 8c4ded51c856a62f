/*
 * Reports the result of a request that changes the ready-to-arm switch. A status other than 1, or
 * a failure before any response, logs a debug message and dismisses the fragment's loading
 * indicator.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;
import com.syvazo.util.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReadyToArmSwitchCallback implements Callback<StringResponseEntry> {
    final ReadyToArmSettingFragment fragment;

    ReadyToArmSwitchCallback(ReadyToArmSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        StringResponseEntry body = response.body();
        // With status 1, this callback neither logs nor dismisses loading.
        if (body.getStatus() != 1) {
            Logger.d("ReadyToArmSettingFragment", "设置ready to arm开关失败：服务器返回status:0");
            this.fragment.dismissLoading();
        }

    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        // t.toString() adds the exception's class and message to the logged text.
        Logger.d("ReadyToArmSettingFragment", "设置ready to arm 开关失败：通知服务之前就失败了: " + t.toString());
        this.fragment.dismissLoading();
    }
}

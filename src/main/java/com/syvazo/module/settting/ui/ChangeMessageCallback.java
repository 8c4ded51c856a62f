/*
 * Retrofit callback that closes DeviceSettingFragment's loading view and opens
 * ChangeMessageFragment once the response arrives; a failed call closes the loading view and shows
 * an error toast instead.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.AppMessageEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChangeMessageCallback implements Callback<AppMessageEntry> {
    final DeviceSettingFragment fragment;
    private final boolean canBack;

    ChangeMessageCallback(DeviceSettingFragment deviceSettingFragment, boolean canBack) {
        this.fragment = deviceSettingFragment;
        this.canBack = canBack;
    }

    @Override
    public void onResponse(Call<AppMessageEntry> call, Response<AppMessageEntry> response) {
        this.fragment.closeLoadingFragment();
        // The canBack flag given at construction and the lang value from the body's result go
        // straight into the new fragment.
        this.fragment.getDelegateActivity().addCommonFragment(ChangeMessageFragment.newInstance(this.canBack, response.body().getResult().getLang()));
    }

    @Override
    public void onFailure(Call<AppMessageEntry> call, Throwable t) {
        this.fragment.closeLoadingFragment();
        this.fragment.showErrorToast();
    }
}

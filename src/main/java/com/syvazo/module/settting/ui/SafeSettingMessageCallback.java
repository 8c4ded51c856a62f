/*
 * Receives the AppMessageEntry reply and closes the loading fragment first on every path. A failed
 * call, or a reply without a result, shows the error toast. Otherwise the result's lang value
 * becomes the text handed to the new fragment.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.AppMessageEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the message text and opens ChangeMessageFragment. canBack is passed through to it
 * unchanged.
 */
class SafeSettingMessageCallback implements Callback<AppMessageEntry> {
    final SafeSettingFragment fragment;
    private final boolean canBack;

    SafeSettingMessageCallback(SafeSettingFragment fragment, boolean canBack) {
        this.fragment = fragment;
        this.canBack = canBack;
    }

    @Override
    public void onResponse(Call<AppMessageEntry> call, Response<AppMessageEntry> response) {
        fragment.closeLoadingFragment();
        AppMessageEntry appMessageEntry = response.body();
        // A successful HTTP reply still counts as an error when its result is null.
        if (appMessageEntry.getResult() == null) {
            fragment.showErrorToast();
            return;
        }
        fragment.getDelegateActivity().addCommonFragment(ChangeMessageFragment.newInstance(canBack, appMessageEntry.getResult().getLang()));
    }

    @Override
    public void onFailure(Call<AppMessageEntry> call, Throwable t) {
        fragment.closeLoadingFragment();
        fragment.showErrorToast();
    }
}

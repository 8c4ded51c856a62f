/*
 * Handles the reply to setting the device password. Status 1 in a non-null body removes the
 * password screen, closes the timed overlay and opens the LAN step. Any other status, a null body
 * or a network failure calls requestPasswordSet again.
 */
package com.syvazo.module.add.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PasswordSetCallback implements Callback<StringResponseEntry> {
    final APStepDeivcePasswordFragment fragment;

    PasswordSetCallback(APStepDeivcePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        if (response.body() != null && response.body().getStatus() == 1) {
            this.fragment.removeSelf();
            this.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
            this.fragment.getDelegateActivity().addCommonFragment(APStepThreeLanFragment.newInstance(this.fragment.mMode, this.fragment.deviceWifiList, this.fragment.getArguments().getBoolean("isNeedToSelectNetWork")));
        } else {
            // This callback keeps no retry count, so how often the request repeats depends on
            // requestPasswordSet.
            this.fragment.requestPasswordSet();
        }

    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        this.fragment.requestPasswordSet();
    }
}

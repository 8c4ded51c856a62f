/*
 * Handles the reply to a device password check. Status 1 removes the password screen, closes the
 * timed loading overlay and opens the LAN step. The LAN step gets the same mode, the device wifi
 * list and the isNeedToSelectNetWork argument. Any other status closes the overlay and shows an
 * error toast, and a failure shows the toast and then closes the overlay.
 */
package com.syvazo.module.add.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PasswordCheckCallback implements Callback<StringResponseEntry> {
    final APStepDeivcePasswordFragment fragment;

    PasswordCheckCallback(APStepDeivcePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        if (response.body().getStatus() == 1) {
            this.fragment.removeSelf();
            this.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
            // Bundle.getBoolean returns false when isNeedToSelectNetWork is missing from the
            // arguments.
            this.fragment.getDelegateActivity().addCommonFragment(APStepThreeLanFragment.newInstance(this.fragment.mMode, this.fragment.deviceWifiList, this.fragment.getArguments().getBoolean("isNeedToSelectNetWork")));
        } else {
            this.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
            this.fragment.showErrorToast();
        }

    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        this.fragment.showErrorToast();
        this.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
    }
}

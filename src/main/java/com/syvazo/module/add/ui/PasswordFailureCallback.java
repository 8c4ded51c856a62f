/*
 * Callback for a password request whose reply is not used. Only a network failure closes the
 * loading overlay.
 */
package com.syvazo.module.add.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PasswordFailureCallback implements Callback<StringResponseEntry> {
    final APStepDeivcePasswordFragment fragment;

    PasswordFailureCallback(APStepDeivcePasswordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The body is not read, so even an error status leaves the loading overlay open here.
     */
    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        this.fragment.closeLoadingFragment();
    }
}

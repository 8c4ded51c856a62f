/*
 * Retrofit callback for a password reset request. A failed call closes the loading indicator and
 * shows the error toast; a response only logs its status.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ResetPasswordResponseCallback implements Callback<StringResponseEntry>
{
    final ResetPasswordFragment fragment;

    ResetPasswordResponseCallback(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable throwable) {
        // Retrofit calls onFailure for network or conversion errors, not for HTTP error codes,
        // which arrive in onResponse.
        fragment.closeLoadingFragment();
        fragment.showErrorToast();
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        fragment.logInfo(new StringBuilder().append("staus:").append(response.body().getStatus()).toString());
    }
}

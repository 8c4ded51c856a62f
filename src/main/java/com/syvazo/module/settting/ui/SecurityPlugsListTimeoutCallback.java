/*
 * Handles the reply to a plug-list command: any HTTP reply closes loading and shows the timeout
 * loading fragment with its error alert.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SecurityPlugsListTimeoutCallback implements Callback<StringResponseEntry> {
    final SecurityPlugsListFragment fragment;

    SecurityPlugsListTimeoutCallback(SecurityPlugsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        fragment.closeLoadingFragment();
        fragment.showTimeOutLoadinFramgmentWithErrorAlert();
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        // A transport failure only closes loading and shows no toast.
        fragment.closeLoadingFragment();
    }
}

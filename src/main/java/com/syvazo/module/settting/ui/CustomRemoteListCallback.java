/*
 * Handles replies to a CustomRemoteListFragment request. onResponse does nothing with the reply,
 * while onFailure closes the loading view and shows an error toast.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CustomRemoteListCallback implements Callback<StringResponseEntry> {
    final CustomRemoteListFragment fragment;

    CustomRemoteListCallback(CustomRemoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        fragment.closeLoadingFragment();
        fragment.showErrorToast();
    }
}

/*
 * Retrofit callback for a plug-fragment request. When the call fails at the network level, it
 * closes the fragment's loading screen so that screen does not stay up. When a response arrives,
 * the loading screen is left as it is.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ModifyPlugsLoadingCallback implements Callback<StringResponseEntry> {
    final ModifyPlugsFragment fragment;

    ModifyPlugsLoadingCallback(ModifyPlugsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        fragment.closeLoadingFragment();
    }
}

/*
 * Retrofit callback for a request answered with StringResponseEntry. It holds SosSettingFragment
 * directly, whereas the other SOS response callbacks reach the fragment through the listener that
 * sent their request.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SosEnableResponseCallback implements Callback<StringResponseEntry> {
    final SosSettingFragment fragment;

    SosEnableResponseCallback(SosSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {

    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {

    }
}

/*
 * Retrofit callback for the first-time SOS setup request enqueued by SosFirstSetListener. It keeps
 * that listener as its owner, so the fragment and its pendingMessage stay reachable.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SosFirstSetResponseCallback implements Callback<StringResponseEntry> {
    final SosFirstSetListener owner;

    SosFirstSetResponseCallback(SosFirstSetListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {

    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {

    }
}

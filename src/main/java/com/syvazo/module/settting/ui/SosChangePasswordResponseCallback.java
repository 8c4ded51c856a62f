/*
 * Retrofit callback for the SOS password change request that SosChangePasswordListener enqueues.
 * It keeps that listener as its owner, and the fragment that sent the request stays reachable
 * through it.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SosChangePasswordResponseCallback implements Callback<StringResponseEntry> {
    final SosChangePasswordListener owner;

    SosChangePasswordResponseCallback(SosChangePasswordListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {

    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {

    }
}

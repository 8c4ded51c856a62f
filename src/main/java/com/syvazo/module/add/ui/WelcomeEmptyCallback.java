/*
 * Receives the result of an asynchronous Retrofit call that returns a StringResponseEntry and
 * takes no action on either success or failure, so the call's outcome never reaches the screen.
 */
package com.syvazo.module.add.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WelcomeEmptyCallback implements Callback<StringResponseEntry> {
    final WelcomeFragment fragment;

    WelcomeEmptyCallback(WelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
    }
}

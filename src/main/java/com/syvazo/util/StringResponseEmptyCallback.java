/*
 * Accepts a string response and discards it. Both the success and failure callbacks are empty, so
 * the caller learns nothing of the outcome, errors included.
 */
package com.syvazo.util;

import com.syvazo.user.UserManager;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StringResponseEmptyCallback implements Callback<StringResponseEntry> {
    final UserManager manager;

    StringResponseEmptyCallback(UserManager owner) {
        this.manager = owner;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
    }
}

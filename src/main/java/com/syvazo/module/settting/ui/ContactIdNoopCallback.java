/*
 * Retrofit callback that discards both outcomes of a contact-id request: it neither hides a
 * loading view nor reports errors, so callers get no feedback from it.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ContactIdNoopCallback implements Callback<StringResponseEntry> {
    final ContactIdFragment fragment;

    ContactIdNoopCallback(ContactIdFragment fragment){this.fragment=fragment;}

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        //ignore
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        //ignore
    }
}

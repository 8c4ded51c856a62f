/*
 * Retrofit callback bound to a FeedBackFragment for a StringResponseEntry request; neither
 * onResponse nor onFailure changes the fragment or the UI.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FeedBackSendCallback implements Callback<StringResponseEntry> {

    final FeedBackFragment fragment;

    FeedBackSendCallback(FeedBackFragment feedBackFragment) {
        fragment = feedBackFragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {

    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {

    }
}

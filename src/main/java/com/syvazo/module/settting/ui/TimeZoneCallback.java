/*
 * Retrofit callback that holds a TimeZoneFragment but ignores both outcomes. A response and a
 * failure are each received and dropped without touching the fragment.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class TimeZoneCallback implements Callback<StringResponseEntry> {
    final TimeZoneFragment fragment;

    TimeZoneCallback(TimeZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {

    }
}

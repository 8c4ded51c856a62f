package com.syvazo;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class LogUploadCallback implements retrofit2.Callback<StringResponseEntry> {
    final LogUploadSubscriber subscriber;
    LogUploadCallback(LogUploadSubscriber logUploadSubscriber) {
        subscriber = logUploadSubscriber;
    }
    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
    }
    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
    }
}

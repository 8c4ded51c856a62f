package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ModifyPlugsRetryCallback implements Callback<StringResponseEntry> {
    final ModifyPlugsFragment fragment;

    ModifyPlugsRetryCallback(ModifyPlugsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        // On any response, the plain loading view closes before the timeout alert opens, so the
        // two never show together.
        fragment.closeLoadingFragment();
        fragment.showTimeOutLoadinFramgmentWithErrorAlert();
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        fragment.closeLoadingFragment();
    }
}

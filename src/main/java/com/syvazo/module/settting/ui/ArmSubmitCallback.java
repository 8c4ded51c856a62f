/*
 * Retrofit callback for a DefineHomeArmFragment request. A failure ends the loading view at once
 * with an error toast. A response only starts a 20-second timer that does the same if the fragment
 * is still added.
 */
package com.syvazo.module.settting.ui;

import android.os.Handler;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ArmSubmitCallback implements Callback<StringResponseEntry> {
    final DefineHomeArmFragment fragment;

    ArmSubmitCallback(DefineHomeArmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        new Handler().postDelayed(new DelayedErrorRunnable(this), 20000);
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        this.fragment.closeLoadingFragment();
        // Clearing messageId here matches what DelayedErrorRunnable does when its timer runs.
        this.fragment.messageId = null;
        this.fragment.showErrorToast();
    }
}

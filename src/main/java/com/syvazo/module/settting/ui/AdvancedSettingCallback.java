/*
 * Retrofit callback for an advanced-setting request that hides the fragment's loading view: at
 * once on failure, but only after a delay on any server reply.
 */
package com.syvazo.module.settting.ui;

import android.os.Handler;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AdvancedSettingCallback implements Callback<StringResponseEntry> {
    final AdvancedSettingFragment fragment;

    AdvancedSettingCallback(AdvancedSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        // Body and status are ignored; a Handler bound to the calling thread's Looper runs
        // DismissLoadingTask 20000 ms, i.e. 20 seconds, later.
        new Handler().postDelayed(new DismissLoadingTask(this), 20000);
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        fragment.closeLoadingFragment();
    }
}

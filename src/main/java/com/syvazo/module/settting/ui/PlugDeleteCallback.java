/*
 * Handles the server reply to a plug delete request, and hides the loading view in both outcomes.
 * Any HTTP response, whatever its status or body, then calls
 * showTimeOutLoadinFramgmentWithErrorAlert.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PlugDeleteCallback implements Callback<StringResponseEntry> {
    final PlugDeleteConfirmListener outer;

    PlugDeleteCallback(PlugDeleteConfirmListener plugDeleteConfirmListener) {
        this.outer = plugDeleteConfirmListener;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        this.outer.fragment.closeLoadingFragment();
        this.outer.fragment.showTimeOutLoadinFramgmentWithErrorAlert();
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        // A network failure only hides the loading view and shows no alert.
        this.outer.fragment.closeLoadingFragment();
    }
}

/*
 * Receives the ready-to-arm switch status. After a response, loading closes and a non-null body
 * goes to applyStatus. After a failure, the fragment's state is set to 2 and its views are
 * refreshed.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.ReadyToArmSwitchStatusEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReadyToArmStatusCallback implements Callback<ReadyToArmSwitchStatusEntry> {
	final ReadyToArmSettingFragment fragment;

    ReadyToArmStatusCallback(ReadyToArmSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ReadyToArmSwitchStatusEntry> call, Response<ReadyToArmSwitchStatusEntry> response) {
        // Loading is closed before the body is checked, so it closes even when the body is null.
        this.fragment.closeLoadingFragment();
        ReadyToArmSwitchStatusEntry entry = response.body();
        // A response with no body, as Retrofit gives for an unsuccessful HTTP result, leaves the
        // fragment's state as it was.
        if(entry != null) {
            this.fragment.applyStatus(entry);
        }
    }

    @Override
    public void onFailure(Call<ReadyToArmSwitchStatusEntry> call, Throwable t) {
        // state is set before updateVisibility, so the redraw already sees the new value.
        this.fragment.state = 2;
        this.fragment.closeLoadingFragment();
        this.fragment.updateVisibility();
    }
}

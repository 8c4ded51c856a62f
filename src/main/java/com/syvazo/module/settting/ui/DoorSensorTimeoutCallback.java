/*
 * Retrofit callback for a DoorSensorListFragment request that closes the loading dialog in both
 * outcomes. Any HTTP response, whatever its status, then shows the timeout-with-error alert. A
 * failure only closes the dialog and shows nothing more.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DoorSensorTimeoutCallback implements Callback<StringResponseEntry> {

    final DoorSensorListFragment fragment;

    DoorSensorTimeoutCallback(DoorSensorListFragment doorSensorListFragment) {
        fragment = doorSensorListFragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        fragment.closeLoadingFragment();
        fragment.showTimeOutLoadinFramgmentWithErrorAlert();
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        fragment.closeLoadingFragment();
    }
}

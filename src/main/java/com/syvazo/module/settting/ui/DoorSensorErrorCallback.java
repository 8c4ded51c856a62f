/*
 * Retrofit callback for a DoorSensorListFragment request that closes the loading dialog first in
 * both methods. Any HTTP response, whatever its status or body, then shows the timeout-with-error
 * alert. A transport failure shows the error toast instead.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DoorSensorErrorCallback implements Callback<StringResponseEntry> {

    final DoorSensorListFragment fragment;

    DoorSensorErrorCallback(DoorSensorListFragment doorSensorListFragment) {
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
        fragment.showErrorToast();
    }
}

/*
 * Handles the device Wi-Fi list reply for APStepTwoFragment and picks the next step. A status-1
 * reply whose device is online opens the device password step, and one whose device is offline
 * opens step three with the list. Any other reply, or a failed call, shows a failed-to-connect
 * message with a retry label.
 */
package com.syvazo.module.add.ui;

import com.syvazo.model.DeviceWifiList;
import com.syvazo.nova.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeviceWifiListCallback implements Callback<DeviceWifiList> {
    final APStepTwoFragment fragment;

    DeviceWifiListCallback(APStepTwoFragment fragment){

        this.fragment = fragment;

    }
    @Override
    public void onResponse(Call<DeviceWifiList> call, Response<DeviceWifiList> response) {
        // The loading view is closed first, so every outcome, failure included, leaves none
        // behind.
        fragment.closeLoadingFragment();
        DeviceWifiList data = response.body();
        if (data != null && data.getStatus() == 1) {

            if (data != null && data.getResult().isOnline_status()) {
                fragment.getDelegateActivity().addCommonFragment(APStepDeivcePasswordFragment.newInstance(fragment.mMode, data, "", "", false));
            } else {
                fragment.getDelegateActivity().addCommonFragment(APStepThreeFragment.newInstance(fragment.mMode, data, true));
            }
        } else {
            fragment.showMsgFragment("", false, fragment.getResources().getString(R.string.failed_to_connect), fragment.getResources().getString(R.string.Retry));
        }
    }

    @Override
    public void onFailure(Call<DeviceWifiList> call, Throwable t) {
        fragment.closeLoadingFragment();
        fragment.showMsgFragment("", false, fragment.getResources().getString(R.string.failed_to_connect), fragment.getResources().getString(R.string.Retry));
    }
}

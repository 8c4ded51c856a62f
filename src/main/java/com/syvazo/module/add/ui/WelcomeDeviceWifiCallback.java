/*
 * Reads the device Wi-Fi list for WelcomeFragment, stores it in the fragment and sets mMode, which
 * the Welcome click listeners later pass back to the fragment. The mode is 0 when the device is
 * offline, 1 when it is online, and 2 when there is no body or the call failed.
 */
package com.syvazo.module.add.ui;

import com.syvazo.model.DeviceWifiList;
import com.syvazo.nova.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WelcomeDeviceWifiCallback implements Callback<DeviceWifiList>{
    final WelcomeFragment fragment;

    WelcomeDeviceWifiCallback(WelcomeFragment fragment){

        this.fragment = fragment;

    }

    @Override
    public void onResponse(Call<DeviceWifiList> call, Response<DeviceWifiList> response) {
        fragment.closeLoadingFragment();

        fragment.deviceWifiList = response.body();

        // A missing body is treated like a failure: it shows a message with retry, sets mode 2,
        // and makes no layout change.
        if(fragment.deviceWifiList == null){
            fragment.showMsgFragment("",false,fragment.getResources().getString(R.string.failed_to_connect),fragment.getResources().getString(R.string.Retry));
            fragment.mMode = 2;
            return;
        }

        // Online shows the set-network layout, and offline shows the AP layout.
        if(fragment.deviceWifiList.getResult().isOnline_status()){

            fragment.mMode = 1;
            fragment.showSetNetworkLayout();



        }else{


            fragment.mMode = 0;
            fragment.showApLayout();
        }



    }

    @Override
    public void onFailure(Call<DeviceWifiList> call, Throwable t) {
        fragment.closeLoadingFragment();
        fragment.showMsgFragment("",false,fragment.getResources().getString(R.string.failed_to_connect),fragment.getResources().getString(R.string.Retry));
        fragment.mMode = 2;

    }
}

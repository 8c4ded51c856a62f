/*
 * Handles the server reply to saving a device's name. Both outcomes first close the loading
 * overlay and stop the add-device background service. Only a non-null body, while the fragment is
 * still attached, renames the device locally, saves the user, clears the add screens and reloads
 * all data behind a new loading overlay.
 */
package com.syvazo.module.add.ui;

import com.syvazo.model.StringResponseEntry;
import com.syvazo.user.UserManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeviceNameSaveCallback implements Callback<StringResponseEntry> {
    final APStepDeviceNameFragment fragment;

    DeviceNameSaveCallback(APStepDeviceNameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        StringResponseEntry entry = response.body();
        this.fragment.closeLoadingFragment();
        this.fragment.getMainActivity().toStopAddDeviceBackgroundService();
        // Retrofit gives a null body for a non-2xx status, so such a reply skips the local rename.
        // isAdded keeps a detached fragment's views and activity from being touched.
        if (entry != null && this.fragment.isAdded()) {
            UserManager.getInstance().changeDeviceNameById(this.fragment.deviceId, this.fragment.apStepDeviceName.getText().toString());
            UserManager.getInstance().saveUser();
            this.fragment.getDelegateActivity().removeAllCommonFragment();
            this.fragment.showLoadingFragment(1);
            UserManager.getInstance().getAllData();
        }

    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        this.fragment.closeLoadingFragment();
        this.fragment.getMainActivity().toStopAddDeviceBackgroundService();
    }
}

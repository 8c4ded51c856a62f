/*
 * Retrofit callback that receives the data for AdvancedSettingFragment's siren time picker and
 * shows the picker when it arrives, or an error toast when the call fails.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.TimePickerEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SosTimePickerCallback implements Callback<TimePickerEntry> {
    final AdvancedSettingFragment fragment;

    SosTimePickerCallback(AdvancedSettingFragment advancedSettingFragment) {
        this.fragment = advancedSettingFragment;
    }

    @Override
    public void onResponse(Call<TimePickerEntry> call, Response<TimePickerEntry> response) {
        TimePickerEntry timePickerEntry = response.body();
        this.fragment.closeLoadingFragment();
        // The loading view is already closed here, so an empty body or a detached fragment ends
        // with no picker and no toast.
        if (timePickerEntry != null && this.fragment.isAdded()) {
            this.fragment.showSirenTimePicker(timePickerEntry);
        }
    }

    @Override
    public void onFailure(Call<TimePickerEntry> call, Throwable t) {
        this.fragment.closeLoadingFragment();
        this.fragment.showErrorToast();
    }
}

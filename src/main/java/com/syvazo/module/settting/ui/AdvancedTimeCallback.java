/*
 * Retrofit callback for the exit-delay time options: it always dismisses the fragment's loading
 * view, then opens the exit delay picker with the reply, or shows an error toast on failure.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.TimePickerEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AdvancedTimeCallback implements Callback<TimePickerEntry> {
    final AdvancedSettingFragment fragment;

    AdvancedTimeCallback(AdvancedSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<TimePickerEntry> call, Response<TimePickerEntry> response) {
        TimePickerEntry timePickerEntry = response.body();
        // The loading view is closed before the null check so it also goes away when the body is
        // null, as Retrofit gives for a non-2xx reply.
        this.fragment.closeLoadingFragment();
        if (timePickerEntry != null) {
            // Skip the picker if the fragment was detached while the request was in flight.
            if (this.fragment.isAdded()) {
                this.fragment.showExitDelayPicker(timePickerEntry);
            }
        }
    }

    @Override
    public void onFailure(Call<TimePickerEntry> call, Throwable t) {
        this.fragment.closeLoadingFragment();
        this.fragment.showErrorToast();
    }
}

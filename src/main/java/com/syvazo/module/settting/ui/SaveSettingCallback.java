/*
 * Reports the result of a save request started from ExitDelaySelectCallback. The loading view is
 * hidden in both cases. Any HTTP response, whatever its status or body, then shows success, and a
 * network failure shows an error toast.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SaveSettingCallback implements Callback<StringResponseEntry> {
    final ExitDelaySelectCallback outer;

    SaveSettingCallback(ExitDelaySelectCallback exitDelaySelectCallback) {
        this.outer = exitDelaySelectCallback;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        this.outer.fragment.closeLoadingFragment();
        // Status code and body are not read, so success shows for any reply that arrives.
        this.outer.fragment.showSuccess();
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        this.outer.fragment.closeLoadingFragment();
        // Runs only when no HTTP response arrived, such as a connection error or timeout.
        this.outer.fragment.showErrorToast();
    }
}

/*
 * Handles the server reply to the plug-delete request that DeletePlugConfirmListener enqueues, and
 * reaches the fragment through that listener. The loading overlay is closed first on every
 * outcome. A status of 1 closes the fragment and reports the deleted plug id. Any other status, or
 * a network failure, shows an error toast.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeletePlugCallback implements Callback<StringResponseEntry> {
    final DeletePlugConfirmListener deletePlugListener;

    DeletePlugCallback(DeletePlugConfirmListener deletePlugConfirmListener) {
        this.deletePlugListener = deletePlugConfirmListener;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        this.deletePlugListener.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        StringResponseEntry entry = response.body();
        // 1 is the only value treated as success; for example, status 0 skips the removal and
        // falls through to the error toast.
        if (entry.getStatus() == 1) {
            // The fragment removes itself before the callback is notified, and a null callBack
            // simply skips the notification.
            this.deletePlugListener.fragment.removeSelf();
            if (this.deletePlugListener.fragment.callBack != null) {
                this.deletePlugListener.fragment.callBack.onDeletePlug(this.deletePlugListener.fragment.plugParams.getId());
                return;
            }
            return;
        }
        this.deletePlugListener.fragment.showErrorToast();
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        this.deletePlugListener.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        this.deletePlugListener.fragment.showErrorToast();
    }
}

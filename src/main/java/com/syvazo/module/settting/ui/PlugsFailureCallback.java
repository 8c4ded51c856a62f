/*
 * Failure-only Retrofit callback held by a SimplePlugsListOkListener. A transport failure closes
 * that listener's fragment loader through its timeout error variant and shows an error toast.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PlugsFailureCallback implements Callback<StringResponseEntry> {
    final SimplePlugsListOkListener listener;

    PlugsFailureCallback(SimplePlugsListOkListener listener) {
        this.listener = listener;
    }

    /**
     * Replies are ignored here whatever their status.
     */
    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable throwable) {
        this.listener.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        this.listener.fragment.showErrorToast();
    }
}

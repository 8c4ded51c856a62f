/*
 * Callback for a message update that reacts only to transport failure, closing the timed loading
 * view with its error alert and showing the error toast; a received response, whatever its status,
 * triggers nothing here.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class MessageUpdateCallback implements Callback<StringResponseEntry> {
    final ChangeMessageFragment fragment;

    MessageUpdateCallback(ChangeMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {

    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        fragment.showErrorToast();
    }
}

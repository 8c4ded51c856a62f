/*
 * Handles the reply to a doorbell change request. The loading overlay is closed either way; any
 * HTTP response then closes the doorbell screen, while a network failure shows an error toast.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ModifyDoorBellCallback implements Callback<StringResponseEntry> {
    final ModifyDoorBellFragment fragment;

    ModifyDoorBellCallback(ModifyDoorBellFragment modifyDoorBellFragment) {
        this.fragment = modifyDoorBellFragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        this.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        // The body's status is not checked, so only transport failures reach the error path.
        this.fragment.toClose();
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        this.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        this.fragment.showErrorToast();
    }
}

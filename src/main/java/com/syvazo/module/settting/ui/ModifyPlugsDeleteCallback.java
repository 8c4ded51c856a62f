/*
 * Handles the result of the delete-plug request that ModifyPlugsDeleteConfirm sends, and reaches
 * the plug fragment through that owner. On a network failure it closes the loading alert that the
 * confirm step opened and shows an error toast.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ModifyPlugsDeleteCallback implements Callback<StringResponseEntry> {
    final ModifyPlugsDeleteConfirm owner;

    ModifyPlugsDeleteCallback(ModifyPlugsDeleteConfirm owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {

    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        owner.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        owner.fragment.showErrorToast();
    }
}

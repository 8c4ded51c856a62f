/*
 * Finishes the member delete request started by DeleteConfirmListener, reaching the permission
 * fragment through the listener chain. The loading view closes on every outcome, before any
 * branching.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DeleteMemberCallback implements Callback<StringResponseEntry> {
    final DeleteConfirmListener confirmListener;

    DeleteMemberCallback(DeleteConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        confirmListener.clickListener.fragment.closeLoadingFragment();
        // Status 1 is the only success value: it applies the deletion and removes the fragment;
        // e.g. 0 or -1 show the error toast, as a failure does.
        if (response.body().getStatus() == 1) {
            confirmListener.clickListener.fragment.toDelete();
            confirmListener.clickListener.fragment.removeSelf();
        } else {
            confirmListener.clickListener.fragment.showErrorToast();
        }
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        confirmListener.clickListener.fragment.closeLoadingFragment();
        confirmListener.clickListener.fragment.showErrorToast();
    }
}

/*
 * Handles the delete-contact reply for the confirm listener's fragment: loading is hidden first,
 * then status 1 tells the callBack to drop the original contact and removes the fragment.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ContactDeleteCallback implements Callback<StringResponseEntry> {
    final ContactDeleteConfirmListener owner;

    ContactDeleteCallback(ContactDeleteConfirmListener owner){this.owner=owner;}

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        owner.fragment.closeLoadingFragment();
        if (response.body().getStatus() == 1) {
            if (owner.fragment.callBack != null) {
                // callBack is optional; the fragment removes itself whether or not one is set.
                owner.fragment.callBack.deletItem(owner.fragment.originalContact);
            }
            owner.fragment.removeSelf();
        } else {
            // Any status other than 1 keeps the screen open.
            owner.fragment.showErrorToast();
        }
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        owner.fragment.closeLoadingFragment();
        owner.fragment.showErrorToast();
    }
}

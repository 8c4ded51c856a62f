/*
 * Handles the reply to updating an existing contact: loading is hidden first, then status 1 copies
 * the edited member into the original and closes the fragment; otherwise an error toast appears.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ContactEditUpdateCallback implements Callback<StringResponseEntry> {
    final ContactsEditFragment fragment;

    ContactEditUpdateCallback(ContactsEditFragment fragment){this.fragment=fragment;}

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        fragment.closeLoadingFragment();
        if (response.body().getStatus() == 1) {
            // Copying only after status 1 means a rejected update leaves the original contact
            // unchanged.
            fragment.copyMemberToOriginal();
            fragment.removeSelf();
        } else {
            fragment.showErrorToast();
        }
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        fragment.closeLoadingFragment();
        fragment.showErrorToast();
    }
}

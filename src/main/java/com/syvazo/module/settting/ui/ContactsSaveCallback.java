/*
 * Handles the reply to saving the contact list. The loading view always closes. Status 1 runs
 * onFinishAnim, and any other status or a network failure shows an error toast.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ContactsSaveCallback implements Callback<StringResponseEntry> {
    final ContactsListFragment fragment;

    ContactsSaveCallback(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        fragment.closeLoadingFragment();
        if (response.body().getStatus() == 1) {
            fragment.onFinishAnim();
        } else {
            this.fragment.showErrorToast();
        }
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        fragment.closeLoadingFragment();
        fragment.showErrorToast();
    }
}

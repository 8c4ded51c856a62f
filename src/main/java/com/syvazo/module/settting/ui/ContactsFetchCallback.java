/*
 * Handles the contacts fetch reply. On success and on failure it hides the loading view and calls
 * updataSIM. Only a non-null body, with the fragment still attached, is passed to createListView
 * to build the list.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.ContactsDataV2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ContactsFetchCallback implements Callback<ContactsDataV2> {
    final ContactsListFragment fragment;

    ContactsFetchCallback(ContactsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ContactsDataV2> call, Response<ContactsDataV2> response) {
        fragment.closeLoadingFragment();
        fragment.updataSIM();
        ContactsDataV2 data = response.body();
        // The reply can arrive after the fragment has left its activity, so isAdded keeps the list
        // views from being built then.
        if (data != null && fragment.isAdded()) {
            this.fragment.createListView(data);
        }
    }

    @Override
    public void onFailure(Call<ContactsDataV2> call, Throwable t) {
        fragment.closeLoadingFragment();
        fragment.updataSIM();
    }
}

/*
 * Fills the contact-id screen from a server reply. After the loading view is hidden, a status-1
 * reply sets the code, country code, phone and enable switch from its result.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.ContactIdResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ContactIdLoadCallback implements Callback<ContactIdResponseEntry> {
    final ContactIdFragment fragment;

    ContactIdLoadCallback(ContactIdFragment fragment){this.fragment=fragment;}

    @Override
    public void onResponse(Call<ContactIdResponseEntry> call, Response<ContactIdResponseEntry> response) {
        fragment.closeLoadingFragment();
        ContactIdResponseEntry entry = response.body();
        // Other statuses leave the fields unchanged and show no message.
        if (entry.getStatus() == 1) {
            fragment.contactId.setText(entry.getResult().getContactidcode());
            fragment.phoneZone.setText(entry.getResult().getCountrycode());
            fragment.phoneText.setText(entry.getResult().getPhone());
            fragment.contactidSwitch.setOn(entry.getResult().isEnable());
        }
    }

    @Override
    public void onFailure(Call<ContactIdResponseEntry> call, Throwable t) {
        // A failure only hides loading; no error is shown.
        fragment.closeLoadingFragment();
    }
}

/*
 * Handles the reply to saving a contact's push settings. Status 1 counts as success: the call, SMS
 * and push flags that the switch listeners set on the fragment are copied onto contactItem,
 * callBack.updata is notified, and the screen removes itself. Any other status, or a network
 * failure, shows an error toast.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ContactsPushSaveCallback implements Callback<StringResponseEntry> {
    final ContactsPushSettingFragment fragment;

    ContactsPushSaveCallback(ContactsPushSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        fragment.closeLoadingFragment();
        if (response.body().getStatus() == 1) {
            // Without a callback the flags are not copied onto contactItem, but removeSelf still
            // runs.
            if (fragment.callBack != null) {
                fragment.contactItem.setCall(fragment.callEnabled);
                fragment.contactItem.setSms(fragment.smsEnabled);
                fragment.contactItem.setPush(fragment.pushEnabled);
                fragment.callBack.updata();
            }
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

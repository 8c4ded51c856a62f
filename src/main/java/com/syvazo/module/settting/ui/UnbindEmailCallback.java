/*
 * Handles the reply to an email unbind request: any received response, whatever its status, closes
 * the loading view, shows the unbind hint and removes the fragment, while a failure closes the
 * loading view and shows the error toast.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;
import com.syvazo.nova.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UnbindEmailCallback implements Callback<StringResponseEntry> {
    final ChangeEmailFragment fragment;

    UnbindEmailCallback(ChangeEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        fragment.showToast(fragment.getResources().getString(R.string.change_email_unbind_hint));
        fragment.removeSelf();
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        fragment.showErrorToast();
    }
}

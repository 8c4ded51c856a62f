/*
 * Handles the Retrofit result of a request returning ForgetPasswordEntry for
 * ForgetPassConfirmFragment, hiding its loading view and saving the returned key and phone on the
 * fragment.
 */
package com.syvazo.module.login;

import android.text.TextUtils;

import com.syvazo.model.ForgetPasswordEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ForgetPasswordCallback implements Callback<ForgetPasswordEntry> {
    final ForgetPassConfirmFragment fragment;


    ForgetPasswordCallback(final ForgetPassConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<ForgetPasswordEntry> call, Response<ForgetPasswordEntry> response) {
        // Closed before the body is read, on every response, so the loading view never outlives
        // the request.
        fragment.closeLoadingFragment();

        ForgetPasswordEntry entry = response.body();

        // A null body or an empty key leaves fragment.key and fragment.phone at their earlier
        // values.
        if (entry != null && !TextUtils.isEmpty(entry.getResult().getKey())) {
            fragment.key = entry.getResult().getKey();
            fragment.phone = entry.getResult().getPhone();
        }
    }

    @Override
    public void onFailure(Call<ForgetPasswordEntry> call, Throwable t) {
        // Failure only hides the loading view; nothing is stored or shown.
        fragment.closeLoadingFragment();
    }
}

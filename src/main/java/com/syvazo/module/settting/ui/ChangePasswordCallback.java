/*
 * Handles the server reply to a password change. Both outcomes re-enable the save button and close
 * the loading view. On a response, the returned string becomes the user's token, is saved through
 * UserManager and the preferences along with the new password, and the fragment closes and shows
 * success.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.user.UserManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ChangePasswordCallback implements Callback<StringResponseEntry> {
    final ChangePasswordFragment fragment;

    ChangePasswordCallback(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        fragment.changePasswordSave.setEnabled(true);
        fragment.closeLoadingFragment();
        // The body's result replaces the cached token in memory, so saveUser has to follow for the
        // new token to persist.
        UserManager.getInstance().getUser().getResult().setToken(response.body().getResult());
        UserManager.getInstance().saveUser();
        PreferenceUtils.Put("token", UserManager.getInstance().getUser().getResult().getToken());
        PreferenceUtils.SPut("user_password", fragment.changePasswordNewInput.getText().toString());
        fragment.close();
        fragment.showSuccess();
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        fragment.changePasswordSave.setEnabled(true);
        fragment.closeLoadingFragment();
    }
}

/*
 * Finishes an account unbind. Loading is hidden first; then any server reply, whatever its status,
 * logs the user out and deletes the remembered password, phone, phone zone and uid. A failure
 * keeps the login and remembered values and shows an error toast.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;
import com.syvazo.util.PreferenceUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class UnbindLogoutCallback implements Callback<StringResponseEntry> {
    final ChangeUidFragment fragment;

    UnbindLogoutCallback(ChangeUidFragment fragment){this.fragment=fragment;}

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        fragment.getMainActivity().toLogout();
        PreferenceUtils.Delete("remember_password");
        PreferenceUtils.Delete("remember_phone");
        PreferenceUtils.Delete("remember_phone_zone");
        PreferenceUtils.Delete("remember_uid");
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        fragment.showErrorToast();
    }
}

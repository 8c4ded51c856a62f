package com.syvazo.module.settting.ui;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ResultConverter sends an error status or an undecodable reply to onFailure, so a response here
 * means the server took the name. The loading alert closes, the trimmed input is reported under
 * the "index" argument, then the fragment closes.
 */
class ModifyDoorBellNameCallback implements Callback<StringResponseEntry> {
    final ModifyDoorBellFragment fragment;

    ModifyDoorBellNameCallback(ModifyDoorBellFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        if (fragment.callBack != null) {
            fragment.callBack.onChangeName(fragment.getArguments().getInt("index"), fragment.modifyPlugsInput.getText().toString().trim());
        }
        fragment.toClose();
    }

    @Override
    public void onFailure(Call<StringResponseEntry> call, Throwable t) {
        fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        fragment.showErrorToast();
    }
}

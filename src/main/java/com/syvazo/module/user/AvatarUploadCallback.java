/*
 * Checks the reply to an avatar upload request. When the reply carries a non-empty result string,
 * it passes that entry and the local avatar path to the fragment's uploadAvatarFile. A null body,
 * an empty result or a failed call each end with the same fixed failure toast.
 */
package com.syvazo.module.user;

import android.text.TextUtils;

import com.syvazo.model.StringResponseEntry;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AvatarUploadCallback implements Callback<StringResponseEntry> {
    private final String avatarPath;
    final UserZoneFragment fragment;

    AvatarUploadCallback(UserZoneFragment userzonefragment, String s) {
        this.fragment = userzonefragment;
        avatarPath = s;
    }

    public void onFailure(Call<StringResponseEntry> call, Throwable throwable) {
        if (fragment.isAdded()) {
            fragment.showToast("\u4E0A\u4F20\u5934\u50CF\u5931\u8D25");
        }
    }

    /**
     * Retrofit's body() is null for a non-2xx reply or a body that could not be parsed, so that
     * case takes the same toast path as an empty result string.
     */
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        StringResponseEntry stringresponseentry = response.body();
        if (stringresponseentry == null || TextUtils.isEmpty(stringresponseentry.getResult())) {
            fragment.showToast("\u4E0A\u4F20\u5934\u50CF\u5931\u8D25");
            return;
        } else {
            fragment.uploadAvatarFile(stringresponseentry, avatarPath);
            return;
        }
    }
}

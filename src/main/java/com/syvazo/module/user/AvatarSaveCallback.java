/*
 * Handles the reply to a Retrofit call that returns a StringResponseEntry. On any reply it shows
 * the local avatar file and stores photoUrl on the cached user; on failure it shows a fixed
 * failure toast. Both paths close the fragment's loading overlay.
 */
package com.syvazo.module.user;

import android.net.Uri;

import com.syvazo.model.StringResponseEntry;
import com.syvazo.user.UserManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AvatarSaveCallback implements Callback<StringResponseEntry> {
    private final String avatarPath;
    private final String photoUrl;
    final UserZoneFragment fragment;

    AvatarSaveCallback(UserZoneFragment userzonefragment, String s, String s1) {
        this.fragment = userzonefragment;
        avatarPath = s;
        photoUrl = s1;
    }

    /**
     * The overlay is closed whatever the fragment's state, but the toast is shown only while
     * isAdded() reports the fragment attached.
     */
    public void onFailure(Call<StringResponseEntry> call, Throwable throwable) {
        fragment.closeLoadingFragment();
        if (fragment.isAdded()) {
            fragment.showToast("\u4E0A\u4F20\u5934\u50CF\u5931\u8D25");
        }
    }

    /**
     * The body is not checked, so any reply counts as success: avatarPath is parsed as a Uri for
     * the image view, and saveUser() persists the new photo before the overlay closes.
     */
    public void onResponse(Call<StringResponseEntry> call, Response<StringResponseEntry> response) {
        fragment.userZoneAvatar.setImageURI(Uri.parse(avatarPath));
        UserManager.getInstance().getUser().getResult().setPhoto(photoUrl);
        UserManager.getInstance().saveUser();
        fragment.closeLoadingFragment();
    }
}

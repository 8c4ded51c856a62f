/*
 * On click, shows an uploading overlay, disables the crop save button and hides the crop layout.
 * If the crop view returns a bitmap, it stores that bitmap on the fragment and subscribes to the
 * avatar observable.
 */
package com.syvazo.module.user;

import android.graphics.Bitmap;
import android.view.View;

import com.syvazo.nova.R;

class CropSaveClickListener2 implements View.OnClickListener {
    final UserZoneFragment fragment;

    CropSaveClickListener2(UserZoneFragment userzonefragment) {
        this.fragment = userzonefragment;
    }

    public void onClick(View view) {
        fragment.showLoadingFragment(0, fragment.getResources().getString(R.string.uploading_hint));
        fragment.userZoneCropSave.setEnabled(false);
        fragment.userZoneCropLayout.setVisibility(View.GONE);
        Bitmap croppedImage = fragment.userZoneCropimage.getCroppedImage();
        // avatarBitmap is set before subscribe() so it is already in place when the subscription
        // starts. CropSaveSubscriber2 turns the save button back on when the stream ends.
        if (croppedImage != null) {
            fragment.avatarBitmap = croppedImage;
            fragment.avatarObservable.subscribe(new CropSaveSubscriber2(this));
        }
    }
}

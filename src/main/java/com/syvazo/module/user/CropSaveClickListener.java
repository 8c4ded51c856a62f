/*
 * Handles the crop save tap. It shows an uploading hint, hides the crop panel, takes the cropped
 * bitmap and starts the fragment's avatar upload with a CropSaveSubscriber.
 */
package com.syvazo.module.user;

import android.graphics.Bitmap;
import android.view.View;

import com.syvazo.nova.R;

class CropSaveClickListener implements View.OnClickListener {
    final UserZoneFragment fragment;

    CropSaveClickListener(UserZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showLoadingFragment(0, fragment.getResources().getString(R.string.uploading_hint));
        // Stays disabled until CropSaveSubscriber sees completion or an error, so repeated taps
        // cannot start overlapping uploads.
        fragment.userZoneCropSave.setEnabled(false);
        fragment.userZoneCropLayout.setVisibility(View.GONE);
        Bitmap bitmap = fragment.userZoneCropimage.getCroppedImage();
        if (null != bitmap) {
            // Stored before subscribing because the upload observable reads this field.
            fragment.avatarBitmap = bitmap;
            fragment.avatarObservable.subscribe(new CropSaveSubscriber(this));
        }
    }
}

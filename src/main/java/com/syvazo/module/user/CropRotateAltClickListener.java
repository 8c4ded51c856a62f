package com.syvazo.module.user;

import android.view.View;

/**
 * Same body as CropRotateClickListener: each click adds a 90-degree turn.
 */
class CropRotateAltClickListener implements View.OnClickListener {
    final UserZoneFragment fragment;

    CropRotateAltClickListener(UserZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.userZoneCropimage.rotateImage(90);
    }
}

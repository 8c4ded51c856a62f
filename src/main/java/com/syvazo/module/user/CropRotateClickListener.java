/*
 * Rotates the image in the crop view by 90 degrees per click, so four clicks bring it back to its
 * start.
 */
package com.syvazo.module.user;

import android.view.View;

class CropRotateClickListener implements View.OnClickListener {
    final UserZoneFragment fragment;

    CropRotateClickListener(UserZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.userZoneCropimage.rotateImage(90);
    }
}

/*
 * Hides the crop layout when cancel is tapped; the crop image and the avatar stay as they were.
 */
package com.syvazo.module.user;

import android.view.View;

class CropCancelClickListener implements View.OnClickListener {
    final UserZoneFragment fragment;

    CropCancelClickListener(UserZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.userZoneCropLayout.setVisibility(View.GONE);
    }
}

/*
 * Hides the crop layout on click; its body is the same as CropCancelClickListener's.
 */
package com.syvazo.module.user;

import android.view.View;

class CropHideClickListener implements View.OnClickListener {
    final UserZoneFragment fragment;

    CropHideClickListener(UserZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.userZoneCropLayout.setVisibility(View.GONE);
    }
}

/*
 * Click handler that opens ChangeEmailFragment as a common fragment through the fragment's
 * delegate activity.
 */
package com.syvazo.module.user;

import android.view.View;

import com.syvazo.module.settting.ui.ChangeEmailFragment;

class ChangeEmailClickListener implements View.OnClickListener {
    final UserZoneFragment fragment;

    ChangeEmailClickListener(UserZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getDelegateActivity().addCommonFragment(ChangeEmailFragment.newInstance());
    }
}

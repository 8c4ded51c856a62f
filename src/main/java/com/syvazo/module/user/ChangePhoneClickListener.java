/*
 * Click handler that opens ChangePhoneFragment as a common fragment through the fragment's
 * delegate activity.
 */
package com.syvazo.module.user;

import android.view.View;

import com.syvazo.module.settting.ui.ChangePhoneFragment;

class ChangePhoneClickListener implements View.OnClickListener {
    final UserZoneFragment fragment;

    ChangePhoneClickListener(UserZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getDelegateActivity().addCommonFragment(ChangePhoneFragment.newInstance());
    }
}

/*
 * Click handler that opens MyDeviceFragment as a common fragment through the fragment's delegate
 * activity.
 */
package com.syvazo.module.user;

import android.view.View;

import com.syvazo.module.settting.ui.MyDeviceFragment;

class MyDeviceClickListener implements View.OnClickListener {
    final UserZoneFragment fragment;

    MyDeviceClickListener(UserZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getDelegateActivity().addCommonFragment(MyDeviceFragment.newInstance());
    }
}

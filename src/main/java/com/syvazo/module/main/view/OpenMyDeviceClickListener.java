/*
 * Click handler that opens the my-device fragment through the delegate activity and then closes
 * the device list, so the new screen is added before the list goes away.
 */
package com.syvazo.module.main.view;

import android.view.View;

import com.syvazo.module.settting.ui.MyDeviceFragment;

class OpenMyDeviceClickListener implements View.OnClickListener {
    final MainMiddleFragment fragment;

    OpenMyDeviceClickListener(MainMiddleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.getDelegateActivity().addCommonFragment(MyDeviceFragment.newInstance());
        this.fragment.dismissDeviceList();
    }
}

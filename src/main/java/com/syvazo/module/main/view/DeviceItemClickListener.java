/*
 * Handles taps in the device list: it always closes the list, and asks the main activity to switch
 * devices only when the tapped position differs from the stored current_device value.
 */
package com.syvazo.module.main.view;

import android.view.View;
import android.widget.AdapterView;

import com.syvazo.util.PreferenceUtils;

class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    final MainMiddleFragment fragment;

    DeviceItemClickListener(MainMiddleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        this.fragment.dismissDeviceList();
        // Tapping the device that is already selected just closes the list.
        if (i != PreferenceUtils.Num("current_device")) {
            this.fragment.getMainActivity().toChangeDevice(i);
        }
    }
}

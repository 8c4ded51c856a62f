/*
 * Item click handler for a light entry: it builds the light settings fragment from the clicked
 * device's id and name, then opens it through the delegate activity's addCommonFragment.
 */
package com.syvazo.module.main.view;

import com.syvazo.module.main.adapter.ItemClickListener;
import com.syvazo.module.settting.ui.TuyaLightNewSettingfragment;

class LightSettingClickListener implements ItemClickListener {
    final MainMiddleFragment fragment;

    LightSettingClickListener(MainMiddleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(String deviceId, String deviceName) {
        this.fragment.getDelegateActivity().addCommonFragment(TuyaLightNewSettingfragment.newInstance(deviceId, deviceName));
    }
}

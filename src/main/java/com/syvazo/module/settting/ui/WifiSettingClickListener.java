/*
 * On click, adds an IPCWifiSetting fragment built from the settings fragment's wifiArray and user
 * id through the main activity.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class WifiSettingClickListener implements View.OnClickListener {
    final IPCSettingFragment fragment;

    WifiSettingClickListener(IPCSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.getMainActivity().addCommonFragment(IPCWifiSetting.newInstance(this.fragment.wifiArray, this.fragment.mUserid));
    }
}

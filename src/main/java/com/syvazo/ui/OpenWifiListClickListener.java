/*
 * On click, opens a WifiListFragment created with true, gives it the settings fragment's camera
 * data, and pushes it through the main activity's addCommonFragment.
 */
package com.syvazo.ui;

import android.view.View;

class OpenWifiListClickListener implements View.OnClickListener {
    final IPCXiaoheiSettingFragment fragment;

    OpenWifiListClickListener(IPCXiaoheiSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        WifiListFragment wifiListFragment = WifiListFragment.newInstance(true);
        wifiListFragment.setIpcData(fragment.data);
        fragment.getMainActivity().addCommonFragment(wifiListFragment);
    }
}

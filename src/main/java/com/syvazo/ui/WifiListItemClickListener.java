/*
 * When a wifi list row is clicked, opens an IPCXiaoHeiWifiSetting fragment built from the
 * fragment's isAdd argument, ipcData and the clicked network.
 */
package com.syvazo.ui;

import android.view.View;
import android.widget.AdapterView;


class WifiListItemClickListener implements AdapterView.OnItemClickListener {
    final WifiListFragment wifiFragment;

    WifiListItemClickListener(WifiListFragment wifiFragment) {
        this.wifiFragment = wifiFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IPCXiaoHeiWifiSetting ipcXiaoHeiWifiSetting = IPCXiaoHeiWifiSetting.newInstance(wifiFragment.getArguments().getBoolean("isAdd"));
        ipcXiaoHeiWifiSetting.setData(wifiFragment.ipcData);
        // position is used directly as an index into wifi_list, so that list must match the
        // adapter's row order.
        ipcXiaoHeiWifiSetting.setWifi(wifiFragment.wifi_list.get(position));
        wifiFragment.getMainActivity().addCommonFragment(ipcXiaoHeiWifiSetting);
    }
}

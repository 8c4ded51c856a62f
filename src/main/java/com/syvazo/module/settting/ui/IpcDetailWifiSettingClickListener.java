/*
 * Opens the camera's Wi-Fi settings screen, choosing which screen by IPC type.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import com.syvazo.ui.WifiListFragment;

class IpcDetailWifiSettingClickListener implements View.OnClickListener {
  final IpcDetailSetting setting;

  IpcDetailWifiSettingClickListener(IpcDetailSetting setting) {
    this.setting = setting;
  }

  @Override
  public void onClick(View view) {
      // Type 0 gets IPCWifiSetting, built from the device's stored Wi-Fi list and user ID. Any
      // other type gets a WifiListFragment created with true and given the whole device data.
      if (setting.data.getIpcType() == 0) {
          setting.getMainActivity().addCommonFragment(com.syvazo.module.settting.ui.IPCWifiSetting.
                  newInstance(setting.data.getWifiArray(), setting.data.getUserid()));
      } else {
          WifiListFragment fragment = WifiListFragment.newInstance(true);
          fragment.setIpcData(setting.data);
          setting.getMainActivity().addCommonFragment(fragment);
      }
  }
}

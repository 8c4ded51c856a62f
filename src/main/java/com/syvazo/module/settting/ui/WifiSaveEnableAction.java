/*
 * Enables or disables the Wi-Fi screen's commonBarLeft control from the password check. It is set
 * to full opacity when enabled and dimmed to 0.3 when disabled.
 */
package com.syvazo.module.settting.ui;

import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

class WifiSaveEnableAction implements Action1<Boolean> {
  final IPCWifiSetting setting;

  WifiSaveEnableAction(IPCWifiSetting setting) {
    this.setting = setting;
  }

  @Override
  public void call(Boolean enable) {
      if (enable) {
          setting.commonBarLeft.setAlpha(1.0f);
      } else {
          setting.commonBarLeft.setAlpha(0.3f);
      }
      RxView.enabled(setting.commonBarLeft).call(enable);
  }
}

/*
 * Debounced click handler, created by the Wi-Fi settings view binding, that calls toClose on the
 * Wi-Fi settings screen.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WifiCloseListener extends DebouncingOnClickListener {
  final IPCWifiSetting_ViewBinding binding;
  private final IPCWifiSetting setting;

  WifiCloseListener(IPCWifiSetting_ViewBinding binding, IPCWifiSetting setting) {
    this.binding = binding;
    this.setting = setting;
  }

  @Override
  public void doClick(View view) {
    setting.toClose();
  }
}

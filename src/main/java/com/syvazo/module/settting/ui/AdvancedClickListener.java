/*
 * Sends a tap on its bound view to the device-settings fragment's toAdvanced method; the Butter
 * Knife debouncing base drops rapid repeat taps first.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvancedClickListener extends DebouncingOnClickListener {
  final DeviceSettingFragment_ViewBinding binding;
  private final DeviceSettingFragment fragment;

  AdvancedClickListener(DeviceSettingFragment_ViewBinding binding, DeviceSettingFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.toAdvanced();
  }
}

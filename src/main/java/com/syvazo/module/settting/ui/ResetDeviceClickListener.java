/*
 * Click handler created by the advanced settings fragment's view binding; it starts the fragment's
 * device reset. Rapid repeat taps are collapsed by the debouncing base class.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetDeviceClickListener extends DebouncingOnClickListener {
  final AdvancedSettingFragment_ViewBinding binding;
  private final AdvancedSettingFragment fragment;

  ResetDeviceClickListener(AdvancedSettingFragment_ViewBinding binding,
                           AdvancedSettingFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toResetDevice();
  }
}

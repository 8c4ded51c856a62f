/*
 * Forwards a click to AdvancedSettingFragment.toClose. The butterknife debouncing base class drops
 * a burst of taps that arrive before the next main-thread frame, so only one of them is handled.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvancedSettingCloseClickListener extends DebouncingOnClickListener {
  private final AdvancedSettingFragment fragment;
  final AdvancedSettingFragment_ViewBinding binding;

  AdvancedSettingCloseClickListener(AdvancedSettingFragment_ViewBinding binding,
      AdvancedSettingFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    // The constructor stores the binding, but this method uses only the fragment.
    fragment.toClose();
  }
}

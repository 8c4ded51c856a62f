/*
 * Click handler that calls toExitDelay on the advanced settings fragment it was built with, so
 * quick repeat taps reach the fragment once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvancedExitDelayClickListener2 extends DebouncingOnClickListener {
  final AdvancedSettingFragment_ViewBinding binding;
  private final AdvancedSettingFragment fragment;

  AdvancedExitDelayClickListener2(AdvancedSettingFragment_ViewBinding binding, AdvancedSettingFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.toExitDelay();
  }
}

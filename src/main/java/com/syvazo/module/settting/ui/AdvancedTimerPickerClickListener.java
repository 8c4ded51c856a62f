/*
 * Forwards a debounced click on the timer picker to the settings fragment's toTimerPicker, keeping
 * the view binding that created it next to the fragment.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener for timer picker click in {@link AdvancedSettingFragment_ViewBinding}.
 */
class AdvancedTimerPickerClickListener extends DebouncingOnClickListener {
  final AdvancedSettingFragment_ViewBinding binding;
  private final AdvancedSettingFragment fragment;

  AdvancedTimerPickerClickListener(AdvancedSettingFragment_ViewBinding binding, AdvancedSettingFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

    /**
     * DebouncingOnClickListener only passes on clicks it does not drop as repeats, so a quick
     * double tap calls toTimerPicker once.
     */
    @Override
public void doClick(View v) {
        fragment.toTimerPicker();
      }
}

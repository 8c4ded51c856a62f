/*
 * Click handler created by the settings fragment's view binding; it calls toClose on the fragment.
 * The debouncing base class ignores a tap that arrives right after another.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IpcSettingCloseListener extends DebouncingOnClickListener {
  final IPCSettingFragment_ViewBinding binding;
  private final IPCSettingFragment fragment;

  IpcSettingCloseListener(IPCSettingFragment_ViewBinding binding, IPCSettingFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toClose();
  }
}

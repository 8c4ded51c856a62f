/*
 * Click handler created by the settings fragment's view binding; it starts the fragment's timezone
 * sync. The debouncing base class drops a second tap arriving before the first is handled.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IpcSettingSyncTimezoneListener extends DebouncingOnClickListener {
  final IPCSettingFragment_ViewBinding binding;
  private final IPCSettingFragment fragment;

  IpcSettingSyncTimezoneListener(IPCSettingFragment_ViewBinding binding,
                                 IPCSettingFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.syncTimezone();
  }
}

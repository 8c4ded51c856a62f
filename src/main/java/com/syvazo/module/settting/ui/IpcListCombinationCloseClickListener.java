/*
 * Forwards a click to IPCListCombinationFragment.toClose. The butterknife debouncing base class
 * ignores further taps until the next main-thread frame re-enables it.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IpcListCombinationCloseClickListener extends DebouncingOnClickListener {
  private final IPCListCombinationFragment fragment;
  final IPCListCombinationFragment_ViewBinding binding;

  IpcListCombinationCloseClickListener(IPCListCombinationFragment_ViewBinding binding,
      IPCListCombinationFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toClose();
  }
}

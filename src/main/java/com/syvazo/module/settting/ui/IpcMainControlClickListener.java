/*
 * The butterknife debouncing base class lets only one of a burst of taps through before the next
 * main-thread frame, so the main control handler runs once per burst.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click calling IPCFragment.toMainControl.
 */
class IpcMainControlClickListener extends DebouncingOnClickListener {
  private final IPCFragment fragment;
  final IPCFragment_ViewBinding binding;

  IpcMainControlClickListener(IPCFragment_ViewBinding binding, IPCFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toMainControl();
  }
}

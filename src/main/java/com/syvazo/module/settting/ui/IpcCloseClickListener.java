/*
 * Forwards a click to IPCFragment.toClose. The butterknife base class drops repeat taps that
 * arrive before its debounce resets.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IpcCloseClickListener extends DebouncingOnClickListener {
  private final IPCFragment fragment;
  final IPCFragment_ViewBinding binding;

  IpcCloseClickListener(IPCFragment_ViewBinding binding, IPCFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toClose();
  }
}

/*
 * Like IpcCloseClickListener, this forwards a click to IPCFragment.toClose. The butterknife base
 * class drops rapid repeat taps.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IpcDismissClickListener extends DebouncingOnClickListener {
  private final IPCFragment fragment;
  final IPCFragment_ViewBinding binding;

  IpcDismissClickListener(IPCFragment_ViewBinding binding, IPCFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toClose();
  }
}

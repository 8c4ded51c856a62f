/*
 * Forwards a click to IPCFragment.toListener. The butterknife base class discards repeat taps that
 * come in before its debounce resets.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IpcListenerClickListener extends DebouncingOnClickListener {
  private final IPCFragment fragment;
  final IPCFragment_ViewBinding binding;

  IpcListenerClickListener(IPCFragment_ViewBinding binding, IPCFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toListener();
  }
}

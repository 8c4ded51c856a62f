/*
 * Forwards a click to IPCFragment.toSnapshot. The butterknife base class ignores taps that repeat
 * before its debounce resets.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IpcSnapshotClickListener extends DebouncingOnClickListener {
  private final IPCFragment fragment;
  final IPCFragment_ViewBinding binding;

  IpcSnapshotClickListener(IPCFragment_ViewBinding binding, IPCFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toSnapshot();
  }
}

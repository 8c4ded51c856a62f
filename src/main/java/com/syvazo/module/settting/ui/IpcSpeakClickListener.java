/*
 * Forwards a click to IPCFragment.toSpeakLayout. The butterknife base class drops taps that follow
 * too quickly after an accepted one.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IpcSpeakClickListener extends DebouncingOnClickListener {
  private final IPCFragment fragment;
  final IPCFragment_ViewBinding binding;

  IpcSpeakClickListener(IPCFragment_ViewBinding binding, IPCFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toSpeakLayout();
  }
}

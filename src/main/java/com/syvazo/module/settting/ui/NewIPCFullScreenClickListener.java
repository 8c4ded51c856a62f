/*
 * Debounced click handler for the full-screen control that calls the fragment's toClose, the same
 * call NewIPCBackClickListener makes. Rapid repeat taps reach it once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener for full screen click in {@link NewIPCFragment_ViewBinding}.
 */
class NewIPCFullScreenClickListener extends DebouncingOnClickListener{
  final NewIPCFragment_ViewBinding binding;
  private final NewIPCFragment fragment;

  NewIPCFullScreenClickListener(NewIPCFragment_ViewBinding binding, NewIPCFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

    @Override
public void doClick(View v) {
        fragment.toClose();
      }
}

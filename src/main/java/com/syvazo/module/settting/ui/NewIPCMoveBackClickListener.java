/*
 * Debounced click handler that returns to the main controls by calling the fragment's
 * toMainControl, the same call NewIPCSpeakBackClickListener makes. Rapid repeat taps reach it
 * once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener for move back click in {@link NewIPCFragment_ViewBinding}.
 */
class NewIPCMoveBackClickListener extends DebouncingOnClickListener{
  final NewIPCFragment_ViewBinding binding;
  private final NewIPCFragment fragment;

  NewIPCMoveBackClickListener(NewIPCFragment_ViewBinding binding, NewIPCFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

    @Override
public void doClick(View v) {
        fragment.toMainControl();
      }
}

/*
 * Passes each touch on the move-right control to the fragment's toMoveRight and returns its
 * result. Android treats true as consumed, and a false on ACTION_DOWN stops that gesture's later
 * events.
 */
package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listener for move right touch in {@link NewIPCFragment_ViewBinding}.
 */
class NewIPCMoveRightTouchListener implements View.OnTouchListener {
  final NewIPCFragment_ViewBinding binding;
  private final NewIPCFragment fragment;

  NewIPCMoveRightTouchListener(NewIPCFragment_ViewBinding binding, NewIPCFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
public boolean onTouch(View v, MotionEvent event) {
      return fragment.toMoveRight(v, event);
    }
}

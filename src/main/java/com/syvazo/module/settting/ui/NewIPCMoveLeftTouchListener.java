/*
 * Passes each touch on the move-left control to the fragment's toMoveLeft and returns its result.
 * Android treats true as consumed, and a false on ACTION_DOWN stops that gesture's later events.
 */
package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listener for move left touch in {@link NewIPCFragment_ViewBinding}.
 */
class NewIPCMoveLeftTouchListener implements View.OnTouchListener {
  final NewIPCFragment_ViewBinding binding;
  private final NewIPCFragment fragment;

  NewIPCMoveLeftTouchListener(NewIPCFragment_ViewBinding binding, NewIPCFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
public boolean onTouch(View v, MotionEvent event) {
      return fragment.toMoveLeft(v, event);
    }
}

/*
 * Passes each touch on the move-down control to the fragment's toMoveDown and returns its result.
 * Android treats true as consumed, and a false on ACTION_DOWN stops that gesture's later events.
 */
package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listener for move down touch in {@link NewIPCFragment_ViewBinding}.
 */
class NewIPCMoveDownTouchListener implements View.OnTouchListener {
	final NewIPCFragment_ViewBinding binding;
	private final NewIPCFragment fragment;

  NewIPCMoveDownTouchListener(NewIPCFragment_ViewBinding binding, NewIPCFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
	public boolean onTouch(View v, MotionEvent event) {
	    return fragment.toMoveDown(v, event);
	}
}

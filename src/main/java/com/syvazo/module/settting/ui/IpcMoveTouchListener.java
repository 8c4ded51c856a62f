/*
 * Passes every touch event to IPCFragment.toMoveDown. Its boolean result decides whether the event
 * is consumed and whether later events of the gesture reach this listener.
 */
package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

class IpcMoveTouchListener implements View.OnTouchListener {
  private final IPCFragment fragment;
  final IPCFragment_ViewBinding binding;

  IpcMoveTouchListener(IPCFragment_ViewBinding binding, IPCFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return fragment.toMoveDown(view,event);
  }
}

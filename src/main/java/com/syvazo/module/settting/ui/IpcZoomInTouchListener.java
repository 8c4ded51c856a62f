/*
 * Passes every touch event to IPCFragment.toZoomIn. Its boolean result decides whether the event
 * is consumed and whether later events of the gesture reach this listener.
 */
package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

class IpcZoomInTouchListener implements View.OnTouchListener {
  private final IPCFragment fragment;
  final IPCFragment_ViewBinding binding;

  IpcZoomInTouchListener(IPCFragment_ViewBinding binding, IPCFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return fragment.toZoomIn(view,event);
  }
}

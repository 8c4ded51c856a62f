/*
 * Grows the video view by 10 percent in each dimension from its current size; if no base size is
 * stored yet (baseWidth is 0), it first records the current size.
 */
package com.syvazo.module.settting.ui;

import android.widget.FrameLayout;

/**
 * Runnable to enlarge glView in {@link NewIPCFragment}.
 */
class EnlargeGlViewRunnable implements Runnable {
  final NewIPCFragment fragment;

  EnlargeGlViewRunnable(NewIPCFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fragment.glView.getLayoutParams();
    if(fragment.baseWidth == 0){
      fragment.baseWidth = fragment.glView.getWidth();
      fragment.baseHeight = fragment.glView.getHeight();
    }
    // Example: a 400x300 view becomes 440x330; the int cast truncates, so a width of 333 gives
    // 366.
    lp.width = (int) (fragment.glView.getWidth() * 1.1);
    lp.height = (int) (fragment.glView.getHeight()* 1.1);
    fragment.glView.setLayoutParams(lp);
  }
}

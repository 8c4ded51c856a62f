package com.syvazo.module.settting.ui;

import android.widget.FrameLayout;

/**
 * Runnable to shrink glView in {@link NewIPCFragment}.
 */
class ShrinkGlViewRunnable implements Runnable {
  final NewIPCFragment fragment;

  ShrinkGlViewRunnable(NewIPCFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fragment.glView.getLayoutParams();
    // baseWidth of 0 means no base size is stored yet, so the first run records the current width and
    // height.
    if(fragment.baseWidth == 0){
      fragment.baseWidth = fragment.glView.getWidth();
      fragment.baseHeight = fragment.glView.getHeight();
    }
    if(fragment.glView.getWidth() * 0.9 > fragment.baseWidth){
      lp.width = fragment.baseWidth;
      lp.height = fragment.baseHeight;
    }else {
      // Truncates each time: 1000 x 750 becomes 900 x 675.
      lp.width = (int) (fragment.glView.getWidth() * 0.9);
      lp.height = (int) (fragment.glView.getHeight()*0.9);
    }
    fragment.glView.setLayoutParams(lp);
  }
}

/*
 * When the countdown animation stops, resets the fragment's toolbar and passes true when the
 * shared time field has reached 0.
 */
package com.syvazo.module.main.view;

import com.syvazo.animation.OnStopListener;

class CountdownStopCallback implements OnStopListener {
  final MainMiddleFragment fragment;

  CountdownStopCallback(MainMiddleFragment mainMiddleFragment) {
    fragment = mainMiddleFragment;
  }

  @Override
  public void onStop() {
    fragment.resetToolbarStatus(fragment.time == 0);
  }
}

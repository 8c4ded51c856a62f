/*
 * Turns animation progress into a whole-second countdown, shown in the TextView and stored in the
 * fragment's shared time field, which CountdownStopCallback reads.
 */
package com.syvazo.module.main.view;

import android.widget.TextView;

import com.syvazo.animation.ProgressTextUpdater;

class CountdownTextUpdater implements ProgressTextUpdater<TextView> {
  final MainMiddleFragment fragment;

  private final int baseValue;

  CountdownTextUpdater(MainMiddleFragment mainMiddleFragment, int startSeconds) {
    fragment = mainMiddleFragment;
    baseValue= startSeconds;
  }

  @Override
  public void update(TextView _target, float progress) {
    // The cast truncates toward zero: startSeconds 30 and progress 12.7 give 30 + (int) -12.7 = 30
    // - 12 = 18.
    fragment.time= baseValue + (int) -progress;
    _target.setText(fragment.time + "");
  }
}

/*
 * Counts down from prevTime using animation progress, writing the result both to the fragment's
 * shared time field and to the label.
 */
package com.syvazo.module.main.view;

import android.widget.TextView;

import com.syvazo.animation.ProgressTextUpdater;

class ReverseCountdownTextUpdater implements ProgressTextUpdater<TextView> {
  final MainMiddleFragment fragment;

  private final int baseValue;

  ReverseCountdownTextUpdater(MainMiddleFragment mainMiddleFragment, int prevTime) {
    fragment = mainMiddleFragment;
    baseValue= prevTime;
  }

  @Override
  public void update(TextView _target, float progress) {
    // Example: prevTime 10 and progress 3.6 give 10 + (int) -3.6 = 10 - 3 = 7.
    fragment.time= baseValue + (int) -progress;
    _target.setText(fragment.time + "");
  }
}

/*
 * Animation stop listener that sets the activity's commonTopToast to GONE when the animation
 * stops, so the view is hidden and takes no layout space.
 */
package com.syvazo.module.main.view;

import android.view.View;

import com.syvazo.animation.OnStopListener;

class MainActivityTopToastStopListener implements OnStopListener {
  final MainActivity activity;

  MainActivityTopToastStopListener(MainActivity activityParam) {
    this.activity = activityParam;
  }

  @Override
  public void onStop() {
    activity.commonTopToast.setVisibility(View.GONE);
  }
}

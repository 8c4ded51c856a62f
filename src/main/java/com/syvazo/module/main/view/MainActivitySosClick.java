/*
 * View click listener that forwards every click to the activity's toShowSos, whichever view was
 * clicked.
 */
package com.syvazo.module.main.view;

import android.view.View;

class MainActivitySosClick implements View.OnClickListener {
  final MainActivity activity;

  MainActivitySosClick(MainActivity activityParam) {
    this.activity = activityParam;
  }

  @Override
  public void onClick(View view) {
    activity.toShowSos();
  }
}

/*
 * Forwards each accepted click to the activity's toClickTopToast. DebouncingOnClickListener
 * ignores further clicks until it re-enables itself, so rapid repeats trigger it once.
 */
package com.syvazo.module.main.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivityTopToastClickListener extends DebouncingOnClickListener {
  final MainActivity_ViewBinding binding;
  private final MainActivity activity;

  MainActivityTopToastClickListener(
      MainActivity_ViewBinding binding, MainActivity activity) {
    super();
    this.binding = binding;
    this.activity = activity;

  }

  @Override
  public void doClick(View p0) {
    activity.toClickTopToast();
  }
}

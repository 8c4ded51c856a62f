/*
 * Debounced Butter Knife click handler that calls MainMiddleFragment's toArm. The base class drops
 * a click that arrives before the main thread has handled the previous one.
 */
package com.syvazo.module.main.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMiddleFragmentArmClick extends DebouncingOnClickListener {
  private final MainMiddleFragment fragment;
  final MainMiddleFragment_ViewBinding binding;

  MainMiddleFragmentArmClick(MainMiddleFragment_ViewBinding binding, MainMiddleFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toArm();
  }
}

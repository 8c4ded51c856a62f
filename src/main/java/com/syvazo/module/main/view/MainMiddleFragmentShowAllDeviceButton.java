/*
 * Debounced Butter Knife click handler that calls MainMiddleFragment's toShowAllDevice. It does
 * the same as MainMiddleFragmentShowAllDeviceClick, so either binding leads to the same screen
 * action.
 */
package com.syvazo.module.main.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMiddleFragmentShowAllDeviceButton extends DebouncingOnClickListener {
  private final MainMiddleFragment fragment;
  final MainMiddleFragment_ViewBinding binding;

  MainMiddleFragmentShowAllDeviceButton(MainMiddleFragment_ViewBinding binding,
                                        MainMiddleFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toShowAllDevice();
  }
}

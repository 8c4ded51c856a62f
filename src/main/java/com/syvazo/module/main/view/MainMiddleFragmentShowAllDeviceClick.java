/*
 * Debounced Butter Knife click handler that calls MainMiddleFragment's toShowAllDevice. Its
 * behaviour matches MainMiddleFragmentShowAllDeviceButton, and the base class filters quick repeat
 * clicks.
 */
package com.syvazo.module.main.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMiddleFragmentShowAllDeviceClick extends DebouncingOnClickListener {
  private final MainMiddleFragment fragment;
  final MainMiddleFragment_ViewBinding binding;

  MainMiddleFragmentShowAllDeviceClick(MainMiddleFragment_ViewBinding binding,
                                       MainMiddleFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toShowAllDevice();
  }
}

/*
 * Debounced Butter Knife click handler that calls SOSFragment's toStop. The base class ignores a
 * click arriving before the previous one is handled.
 */
package com.syvazo.module.main.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SosStopClick extends DebouncingOnClickListener {
  private final SOSFragment fragment;
  final SOSFragment_ViewBinding binding;

  SosStopClick(SOSFragment_ViewBinding binding, SOSFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toStop();
  }
}

/*
 * Debounced Butter Knife click handler that calls SOSFragment's toIgnore. A click repeated before
 * the main thread handles the previous one is dropped.
 */
package com.syvazo.module.main.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SosIgnoreClick extends DebouncingOnClickListener {
  private final SOSFragment fragment;
  final SOSFragment_ViewBinding binding;

  SosIgnoreClick(SOSFragment_ViewBinding binding, SOSFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toIgnore();
  }
}

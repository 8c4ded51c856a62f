/*
 * Debounced Butter Knife click handler that calls MainSectionEditFragment's toClose. A click that
 * repeats before the main thread finishes the last one is ignored.
 */
package com.syvazo.module.main.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainSectionEditCloseClick extends DebouncingOnClickListener {
  private final MainSectionEditFragment fragment;
  final MainSectionEditFragment_ViewBinding binding;

  MainSectionEditCloseClick(MainSectionEditFragment_ViewBinding binding,
                            MainSectionEditFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toClose();
  }
}

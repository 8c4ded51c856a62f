/*
 * Debounced Butter Knife click handler that calls MainMiddleFragment's toolBarToMore. A click
 * arriving before the main thread handles the previous one is dropped.
 */
package com.syvazo.module.main.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMiddleFragmentToolBarMoreClick extends DebouncingOnClickListener {
  private final MainMiddleFragment fragment;
  final MainMiddleFragment_ViewBinding binding;

  MainMiddleFragmentToolBarMoreClick(MainMiddleFragment_ViewBinding binding,
                                     MainMiddleFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toolBarToMore();
  }
}

/*
 * Debounced Butter Knife click handler that passes the clicked view to MainMiddleFragment's
 * onClick, so one method can tell the bound views apart.
 */
package com.syvazo.module.main.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainMiddleFragmentOnClick extends DebouncingOnClickListener {
  private final MainMiddleFragment fragment;
  final MainMiddleFragment_ViewBinding binding;

  MainMiddleFragmentOnClick(MainMiddleFragment_ViewBinding binding, MainMiddleFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.onClick(view);
  }
}

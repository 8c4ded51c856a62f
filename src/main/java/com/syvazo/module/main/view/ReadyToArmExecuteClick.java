/*
 * Debounced Butter Knife click handler that calls ReadyToArmDialogFragment's toExecute. The base
 * class drops quick repeat clicks, so a double tap runs it once.
 */
package com.syvazo.module.main.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReadyToArmExecuteClick extends DebouncingOnClickListener {
  private final ReadyToArmDialogFragment fragment;
  final ReadyToArmDialogFragment_ViewBinding binding;

  ReadyToArmExecuteClick(ReadyToArmDialogFragment_ViewBinding binding,
                         ReadyToArmDialogFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.toExecute();
  }
}

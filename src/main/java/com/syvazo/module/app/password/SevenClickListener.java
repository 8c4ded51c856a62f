/*
 * Debounced click handler for the seven key, which forwards the clicked view to
 * PasswordActivity.onClick.
 */
package com.syvazo.module.app.password;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SevenClickListener extends DebouncingOnClickListener {
  final PasswordActivity_ViewBinding binding;
  private final PasswordActivity activity;

  SevenClickListener(PasswordActivity_ViewBinding binding, PasswordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}

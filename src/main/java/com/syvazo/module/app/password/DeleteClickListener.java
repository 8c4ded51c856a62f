/*
 * Debounced click handler for the delete key, which only hands the clicked view to
 * PasswordActivity.onClick.
 */
package com.syvazo.module.app.password;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeleteClickListener extends DebouncingOnClickListener {
  final PasswordActivity_ViewBinding binding;
  private final PasswordActivity activity;

  DeleteClickListener(PasswordActivity_ViewBinding binding, PasswordActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick(view);
  }
}

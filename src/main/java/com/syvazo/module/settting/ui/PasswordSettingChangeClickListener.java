/*
 * Click handler on the password settings screen that calls the fragment's toChangePasssword. Taps
 * arriving close together are filtered so the fragment is called once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordSettingChangeClickListener extends DebouncingOnClickListener {
  final PasswordSettingFragment_ViewBinding binding;
  private final PasswordSettingFragment fragment;

  PasswordSettingChangeClickListener(PasswordSettingFragment_ViewBinding binding, PasswordSettingFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.toChangePasssword();
  }
}

/*
 * Click handler on the ready-to-arm screen that calls the fragment's close. Taps arriving close
 * together are filtered so the fragment is called once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReadyToArmCloseClickListener extends DebouncingOnClickListener {
  final ReadyToArmSettingFragment_ViewBinding binding;
  private final ReadyToArmSettingFragment fragment;

  ReadyToArmCloseClickListener(ReadyToArmSettingFragment_ViewBinding binding, ReadyToArmSettingFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.close();
  }
}

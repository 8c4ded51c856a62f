/*
 * Click handler on the ready-to-arm screen that calls the fragment's toBuy. Taps arriving close
 * together are filtered so the fragment is called once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReadyToArmBuyClickListener extends DebouncingOnClickListener {
  final ReadyToArmSettingFragment_ViewBinding binding;
  private final ReadyToArmSettingFragment fragment;

  ReadyToArmBuyClickListener(ReadyToArmSettingFragment_ViewBinding binding, ReadyToArmSettingFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.toBuy();
  }
}

/*
 * Click handler on the privacy screen that calls the fragment's close. Taps arriving close
 * together are filtered so the fragment is called once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PrivateCloseClickListener extends DebouncingOnClickListener {
  final PrivateFragment_ViewBinding binding;
  private final PrivateFragment fragment;

  PrivateCloseClickListener(PrivateFragment_ViewBinding binding, PrivateFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.close();
  }
}

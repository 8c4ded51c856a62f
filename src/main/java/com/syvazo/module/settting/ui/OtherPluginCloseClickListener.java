/*
 * Click handler for the plugin list screen that calls the fragment's toClose; taps arriving close
 * together are filtered so the fragment sees one.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OtherPluginCloseClickListener extends DebouncingOnClickListener {
  final OtherPluginListFragment_ViewBinding binding;
  private final OtherPluginListFragment fragment;

  OtherPluginCloseClickListener(OtherPluginListFragment_ViewBinding binding, OtherPluginListFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    this.fragment.toClose();
  }
}

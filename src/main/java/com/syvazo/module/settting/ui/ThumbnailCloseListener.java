/*
 * Debounced click handler, created by the thumbnail fragment's view binding, that closes the
 * thumbnail fragment.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ThumbnailCloseListener extends DebouncingOnClickListener {
  final IPCThumbnailFragment_ViewBinding binding;
  private final IPCThumbnailFragment fragment;

  ThumbnailCloseListener(IPCThumbnailFragment_ViewBinding binding, IPCThumbnailFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.close();
  }
}

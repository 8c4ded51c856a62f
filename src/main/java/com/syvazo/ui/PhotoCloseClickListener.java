/*
 * Debounced click handler that keeps a PhotoViewFragment and its view binding, and calls the
 * fragment's toClose on each handled click. DebouncingOnClickListener drops rapid repeat taps
 * before doClick runs.
 */
package com.syvazo.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhotoCloseClickListener extends DebouncingOnClickListener {
    final PhotoViewFragment_ViewBinding binding;
    private final PhotoViewFragment fragment;

    PhotoCloseClickListener(PhotoViewFragment_ViewBinding binding, PhotoViewFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toClose();
    }
}

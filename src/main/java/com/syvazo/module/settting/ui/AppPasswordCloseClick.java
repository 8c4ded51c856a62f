/*
 * Debounced click handler that forwards a tap on its bound view to AppPasswordFragment.close(), so
 * rapid repeated taps collapse into a single call.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AppPasswordCloseClick extends DebouncingOnClickListener {
    final AppPasswordFragment_ViewBinding binding;
    private final AppPasswordFragment fragment;

    AppPasswordCloseClick(AppPasswordFragment_ViewBinding binding, AppPasswordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.close();
    }
}

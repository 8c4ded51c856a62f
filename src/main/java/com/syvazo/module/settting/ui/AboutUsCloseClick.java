/*
 * Debounced click handler that forwards a tap on its bound view to AboutUsFragment.close(), so
 * rapid repeated taps collapse into a single call.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AboutUsCloseClick extends DebouncingOnClickListener {
    final AboutUsFragment_ViewBinding binding;
    private final AboutUsFragment fragment;

    AboutUsCloseClick(AboutUsFragment_ViewBinding binding, AboutUsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.close();
    }
}

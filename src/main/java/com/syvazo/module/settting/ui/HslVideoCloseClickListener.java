package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Closes the video settings screen when its close control gets a debounced tap.
 */
class HslVideoCloseClickListener extends DebouncingOnClickListener {
    final HslVidoFragment_ViewBinding binding;
    private final HslVidoFragment fragment;

    HslVideoCloseClickListener(HslVidoFragment_ViewBinding hslVidoFragment_ViewBinding, HslVidoFragment hslVidoFragment) {
        this.binding = hslVidoFragment_ViewBinding;
        this.fragment = hslVidoFragment;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class calls doClick instead of onClick, so a double tap closes only
        // once.
        this.fragment.toClose();
    }
}

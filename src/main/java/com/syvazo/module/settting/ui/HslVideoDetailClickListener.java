package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Opens the video detail view when its control gets a debounced tap.
 */
class HslVideoDetailClickListener extends DebouncingOnClickListener {
    final HslVidoFragment_ViewBinding binding;
    private final HslVidoFragment fragment;

    HslVideoDetailClickListener(HslVidoFragment_ViewBinding hslVidoFragment_ViewBinding, HslVidoFragment hslVidoFragment) {
        this.binding = hslVidoFragment_ViewBinding;
        this.fragment = hslVidoFragment;
    }

    @Override
    public void doClick(View view) {
        // HslVideoDetailTextClickListener calls the same toDetail, so both bound views lead to the
        // same action.
        this.fragment.toDetail();
    }
}

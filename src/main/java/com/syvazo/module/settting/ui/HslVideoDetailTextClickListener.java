package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Opens the video detail view when its text control gets a debounced tap.
 */
class HslVideoDetailTextClickListener extends DebouncingOnClickListener {
    final HslVidoFragment_ViewBinding binding;
    private final HslVidoFragment fragment;

    HslVideoDetailTextClickListener(HslVidoFragment_ViewBinding hslVidoFragment_ViewBinding, HslVidoFragment hslVidoFragment) {
        this.binding = hslVidoFragment_ViewBinding;
        this.fragment = hslVidoFragment;
    }

    @Override
    public void doClick(View view) {
        // HslVideoDetailClickListener calls the same toDetail, so both bound views lead to the
        // same action.
        this.fragment.toDetail();
    }
}

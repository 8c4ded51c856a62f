/*
 * Debounced close button for XiaoHeiVidoFragment; each accepted click calls the fragment's
 * toClose.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoCloseClickListener extends DebouncingOnClickListener {
    final XiaoHeiVidoFragment_ViewBinding binding;
    private final XiaoHeiVidoFragment fragment;

    VideoCloseClickListener(XiaoHeiVidoFragment_ViewBinding binding, XiaoHeiVidoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toClose();
    }
}

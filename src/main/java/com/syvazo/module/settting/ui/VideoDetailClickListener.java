/*
 * Debounced handler that calls XiaoHeiVidoFragment's toDetail, the same call
 * VideoDetailButtonClickListener makes.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VideoDetailClickListener extends DebouncingOnClickListener {
    final XiaoHeiVidoFragment_ViewBinding binding;
    private final XiaoHeiVidoFragment fragment;

    VideoDetailClickListener(XiaoHeiVidoFragment_ViewBinding binding, XiaoHeiVidoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toDetail();
    }
}

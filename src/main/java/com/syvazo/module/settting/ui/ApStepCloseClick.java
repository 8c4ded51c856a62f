/*
 * Debounced click handler that forwards a tap on its bound view to ApStepIpcFragment.toClose(),
 * collapsing rapid repeated taps into one call.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApStepCloseClick extends DebouncingOnClickListener {
    final ApStepIpcFragment_ViewBinding binding;
    private final ApStepIpcFragment fragment;

    ApStepCloseClick(ApStepIpcFragment_ViewBinding binding, ApStepIpcFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toClose();
    }
}

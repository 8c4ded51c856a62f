/*
 * Debounced click handler that forwards a tap on its bound view to ApStepIpcFragment.toNext(),
 * collapsing rapid repeated taps into a single call.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ApStepNextClick extends DebouncingOnClickListener {
    final ApStepIpcFragment_ViewBinding binding;
    private final ApStepIpcFragment fragment;

    ApStepNextClick(ApStepIpcFragment_ViewBinding binding, ApStepIpcFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toNext();
    }
}

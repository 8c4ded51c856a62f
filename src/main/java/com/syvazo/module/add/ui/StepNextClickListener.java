/*
 * Debounced next-button handler for APStepFragment that calls its toNext. Repeat taps in quick
 * succession are dropped.
 */
package com.syvazo.module.add.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StepNextClickListener extends DebouncingOnClickListener {
    final APStepFragment_ViewBinding binding;
    private final APStepFragment fragment;

    StepNextClickListener(APStepFragment_ViewBinding binding, APStepFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toNext();
    }
}

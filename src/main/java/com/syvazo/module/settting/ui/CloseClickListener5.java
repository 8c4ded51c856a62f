package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the title bar back button; closes the live view.
 */
class CloseClickListener5 extends DebouncingOnClickListener {
    final NewIPCFragment_ViewBinding binding;
    private final NewIPCFragment target;

    CloseClickListener5(NewIPCFragment_ViewBinding binding, NewIPCFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.toClose();
    }
}

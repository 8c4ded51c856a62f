package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the title bar back button or the full-screen button; closes the live view.
 */
class NewIPCCloseClickListener extends DebouncingOnClickListener {
    final NewIPCFragment_ViewBinding binding;
    private final NewIPCFragment target;

    NewIPCCloseClickListener(NewIPCFragment_ViewBinding binding, NewIPCFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.toClose();
    }
}

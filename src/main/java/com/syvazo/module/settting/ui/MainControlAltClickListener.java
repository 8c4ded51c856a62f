package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click on the talk panel's back button; returns to the main controls.
 */
class MainControlAltClickListener extends DebouncingOnClickListener {
    final NewIPCFragment_ViewBinding binding;
    private final NewIPCFragment target;

    MainControlAltClickListener(NewIPCFragment_ViewBinding binding, NewIPCFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.toMainControl();
    }
}

package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that opens the pan and tilt panel.
 */
class MoveClickListener extends DebouncingOnClickListener {
    final NewIPCFragment_ViewBinding binding;
    private final NewIPCFragment target;

    MoveClickListener(NewIPCFragment_ViewBinding binding, NewIPCFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.toMove();
    }
}

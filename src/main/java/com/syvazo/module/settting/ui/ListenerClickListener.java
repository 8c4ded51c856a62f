package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that turns listening to the camera on or off.
 */
class ListenerClickListener extends DebouncingOnClickListener {
    final NewIPCFragment_ViewBinding binding;
    private final NewIPCFragment target;

    ListenerClickListener(NewIPCFragment_ViewBinding binding, NewIPCFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.toListener();
    }
}

package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Closes the camera detail screen when its close control gets a debounced tap.
 */
class IpcDetailCloseClickListener extends DebouncingOnClickListener {
    final IPCDetailfragment_ViewBinding binding;
    private final IPCDetailfragment fragment;

    IpcDetailCloseClickListener(IPCDetailfragment_ViewBinding iPCDetailfragment_ViewBinding, IPCDetailfragment iPCDetailfragment) {
        this.binding = iPCDetailfragment_ViewBinding;
        this.fragment = iPCDetailfragment;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class calls doClick instead of onClick, so very quick repeated taps
        // close once.
        this.fragment.toClose();
    }
}

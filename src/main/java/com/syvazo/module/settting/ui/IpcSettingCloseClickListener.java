package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Closes the camera detail/setting screen when its close control gets a debounced tap.
 */
class IpcSettingCloseClickListener extends DebouncingOnClickListener {
    final IPCDetailSettingFragment_ViewBinding binding;
    private final IPCDetailSettingFragment fragment;

    IpcSettingCloseClickListener(IPCDetailSettingFragment_ViewBinding iPCDetailSettingFragment_ViewBinding, IPCDetailSettingFragment iPCDetailSettingFragment) {
        this.binding = iPCDetailSettingFragment_ViewBinding;
        this.fragment = iPCDetailSettingFragment;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class calls doClick instead of onClick, so very quick repeated taps
        // close only once.
        this.fragment.toClose();
    }
}

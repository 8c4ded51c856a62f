/*
 * Routes a tap on the bound view to the fragment's exit-delay screen. The debouncing base class
 * drops taps that follow too closely, so a burst of taps calls toExitDelay once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvancedExitDelayClickListener extends DebouncingOnClickListener {
    final AdvancedSettingFragment_ViewBinding binding;
    private final AdvancedSettingFragment fragment;

    AdvancedExitDelayClickListener(AdvancedSettingFragment_ViewBinding binding, AdvancedSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toExitDelay();
    }
}

/*
 * Debounced handler that forwards a switch tap to the colour-mode fragment's toChangeSwitch().
 * Rapid repeat taps are filtered out first, and the stored binding is not used.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TuyaColorModeSwitchClickListener extends DebouncingOnClickListener {
    final TuyaColorModeFragment_ViewBinding binding;
    private final TuyaColorModeFragment fragment;

    TuyaColorModeSwitchClickListener(TuyaColorModeFragment_ViewBinding binding, TuyaColorModeFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toChangeSwitch();
    }
}

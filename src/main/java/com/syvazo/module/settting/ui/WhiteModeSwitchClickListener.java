/*
 * Debounced click handler, built by the white mode view binding, that forwards a tap to
 * TuyaWhiteModeFragment.toChangeSwitch; the clicked view is not read.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WhiteModeSwitchClickListener extends DebouncingOnClickListener {
    private final TuyaWhiteModeFragment whiteFragment;
    /**
     * Binding that created this listener; doClick never reads it.
     */
    final TuyaWhiteModeFragment_ViewBinding binding;

    WhiteModeSwitchClickListener(TuyaWhiteModeFragment_ViewBinding viewBinding, TuyaWhiteModeFragment whiteModeFragment) {
        binding = viewBinding;
        whiteFragment = whiteModeFragment;
    }

    @Override
    public void doClick(View view) {
        whiteFragment.toChangeSwitch();
    }
}

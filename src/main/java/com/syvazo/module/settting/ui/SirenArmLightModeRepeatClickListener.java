package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second of three views wired to toArmLightMode; a debounced click here matches the others.
 */
class SirenArmLightModeRepeatClickListener extends DebouncingOnClickListener {
    private final SirenSettingFragment fragment;
    final SirenSettingFragment_ViewBinding viewBinding;

    SirenArmLightModeRepeatClickListener(SirenSettingFragment_ViewBinding binding, SirenSettingFragment fragment) {
        this.viewBinding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toArmLightMode();
    }
}

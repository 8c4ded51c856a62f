package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second view wired to toDisArmLightMode; a debounced click here behaves the same as the first.
 */
class SirenDisArmLightModeRepeatClickListener extends DebouncingOnClickListener {
    private final SirenSettingFragment fragment;
    final SirenSettingFragment_ViewBinding viewBinding;

    SirenDisArmLightModeRepeatClickListener(SirenSettingFragment_ViewBinding binding, SirenSettingFragment fragment) {
        this.viewBinding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toDisArmLightMode();
    }
}

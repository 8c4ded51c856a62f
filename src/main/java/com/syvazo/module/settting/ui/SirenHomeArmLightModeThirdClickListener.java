package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Third view wired to toHomeArmLightMode; keep it in step with the other home-arm listeners.
 */
class SirenHomeArmLightModeThirdClickListener extends DebouncingOnClickListener {
    private final SirenSettingFragment fragment;
    final SirenSettingFragment_ViewBinding viewBinding;

    SirenHomeArmLightModeThirdClickListener(SirenSettingFragment_ViewBinding binding, SirenSettingFragment fragment) {
        this.viewBinding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toHomeArmLightMode();
    }
}

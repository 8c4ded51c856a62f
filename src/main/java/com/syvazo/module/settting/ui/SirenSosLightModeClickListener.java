/*
 * Forwards each click that ButterKnife's debouncing base class lets through to
 * SirenSettingFragment.toSOSLightMode(); repeated taps are dropped until the base class re-enables
 * itself on the main thread.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SirenSosLightModeClickListener extends DebouncingOnClickListener {
    private final SirenSettingFragment fragment;
    final SirenSettingFragment_ViewBinding viewBinding;

    SirenSosLightModeClickListener(SirenSettingFragment_ViewBinding binding, SirenSettingFragment fragment) {
        this.viewBinding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toSOSLightMode();
    }
}

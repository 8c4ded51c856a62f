/*
 * Debounced click handler, built by the light settings view binding, that forwards a tap to
 * TuyaLightSettingagment.toChangeName; the clicked view is not read.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LightChangeNameClickListener extends DebouncingOnClickListener {
    private final TuyaLightSettingagment lightSetting;
    /**
     * Binding that created this listener; doClick never reads it.
     */
    final TuyaLightSettingagment_ViewBinding binding;

    LightChangeNameClickListener(TuyaLightSettingagment_ViewBinding viewBinding, TuyaLightSettingagment lightSettingagment) {
        binding = viewBinding;
        lightSetting = lightSettingagment;
    }

    @Override
    public void doClick(View view) {
        lightSetting.toChangeName();
    }
}

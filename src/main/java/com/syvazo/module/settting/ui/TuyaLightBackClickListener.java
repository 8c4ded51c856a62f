/*
 * Debounced click handler on the light setting screen that forwards a back tap to
 * TuyaLightNewSettingfragment.toBack(). The binding it stores is not used by doClick.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TuyaLightBackClickListener extends DebouncingOnClickListener {
    final TuyaLightNewSettingfragment_ViewBinding binding;
    private final TuyaLightNewSettingfragment fragment;

    TuyaLightBackClickListener(TuyaLightNewSettingfragment_ViewBinding binding, TuyaLightNewSettingfragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toBack();
    }
}

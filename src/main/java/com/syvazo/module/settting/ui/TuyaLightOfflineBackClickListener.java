/*
 * Debounced click handler for the offline light setting screen. It forwards a back tap to
 * TuyaLightNewSettingOfflinefragment.toBack() without reading the stored view binding.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TuyaLightOfflineBackClickListener extends DebouncingOnClickListener {
    final TuyaLightNewSettingOfflinefragment_ViewBinding binding;
    private final TuyaLightNewSettingOfflinefragment fragment;

    TuyaLightOfflineBackClickListener(TuyaLightNewSettingOfflinefragment_ViewBinding binding, TuyaLightNewSettingOfflinefragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toBack();
    }
}

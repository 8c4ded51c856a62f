/*
 * Debounced click handler for the offline light setting screen. It forwards an edit tap to
 * TuyaLightNewSettingOfflinefragment.toEdit() without reading the stored view binding.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TuyaLightOfflineEditClickListener extends DebouncingOnClickListener {
    final TuyaLightNewSettingOfflinefragment_ViewBinding binding;
    private final TuyaLightNewSettingOfflinefragment fragment;

    TuyaLightOfflineEditClickListener(TuyaLightNewSettingOfflinefragment_ViewBinding binding, TuyaLightNewSettingOfflinefragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toEdit();
    }
}

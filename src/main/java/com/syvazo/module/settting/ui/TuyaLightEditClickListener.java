/*
 * Debounced click handler that forwards an edit tap to TuyaLightNewSettingfragment.toEdit(). The
 * stored view binding plays no part in handling the click.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TuyaLightEditClickListener extends DebouncingOnClickListener {
    private final TuyaLightNewSettingfragment fragment;
    final TuyaLightNewSettingfragment_ViewBinding binding;

    TuyaLightEditClickListener(TuyaLightNewSettingfragment_ViewBinding binding, TuyaLightNewSettingfragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toEdit();
    }
}

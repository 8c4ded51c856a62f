/*
 * Butter Knife debounced click handler that opens the SOS settings of the advanced-settings
 * fragment.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SosSettingClickListener extends DebouncingOnClickListener {
    final AdvancedSettingFragment_ViewBinding binding;
    private final AdvancedSettingFragment fragment;

    SosSettingClickListener(AdvancedSettingFragment_ViewBinding binding, AdvancedSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class drops further clicks until it re-enables, so a quick double
        // tap calls toSOSSetting once.
        this.fragment.toSOSSetting();
    }
}

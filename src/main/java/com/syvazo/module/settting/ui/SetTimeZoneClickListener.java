/*
 * Debounced click handler bound through AdvancedSettingFragment_ViewBinding that forwards the
 * click to the fragment's toSetTimeZone; quick repeat taps are dropped by the base class.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SetTimeZoneClickListener extends DebouncingOnClickListener {
    final AdvancedSettingFragment_ViewBinding binding;
    private final AdvancedSettingFragment fragment;

    SetTimeZoneClickListener(AdvancedSettingFragment_ViewBinding binding, AdvancedSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toSetTimeZone();
    }
}

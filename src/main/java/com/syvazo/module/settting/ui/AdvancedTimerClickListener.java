/*
 * Debounced click handler that passes a tap on its bound view to
 * AdvancedSettingFragment.toTimerPicker(); the tapped view itself is not used, and a tap arriving
 * before the previous one is handled is dropped.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvancedTimerClickListener extends DebouncingOnClickListener
{
    final AdvancedSettingFragment_ViewBinding binding;
    private final AdvancedSettingFragment fragment;

    AdvancedTimerClickListener(AdvancedSettingFragment_ViewBinding binding, AdvancedSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toTimerPicker();
    }
}

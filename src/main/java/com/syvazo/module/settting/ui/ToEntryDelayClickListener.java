/*
 * Butter Knife click binding for the advanced settings screen. Its debouncing base class drops
 * further clicks until its posted re-enable runs on the main thread, and each accepted click calls
 * toEntryDelay.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToEntryDelayClickListener extends DebouncingOnClickListener {
    final AdvancedSettingFragment_ViewBinding binding;
    private final AdvancedSettingFragment target;

    ToEntryDelayClickListener(AdvancedSettingFragment_ViewBinding advancedSettingFragment_ViewBinding, AdvancedSettingFragment advancedSettingFragment) {
        this.binding = advancedSettingFragment_ViewBinding;
        this.target = advancedSettingFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.toEntryDelay();
    }
}

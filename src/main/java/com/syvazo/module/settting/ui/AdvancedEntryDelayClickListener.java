/*
 * Relays a tap to the advanced-setting fragment's entry-delay screen. The ButterKnife base class
 * drops rapid repeat clicks before doClick runs, so one burst of taps opens the screen only once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvancedEntryDelayClickListener extends DebouncingOnClickListener {
    private final AdvancedSettingFragment advancedFragment;

    AdvancedEntryDelayClickListener(AdvancedSettingFragment_ViewBinding advancedSettingFragment_viewBinding, AdvancedSettingFragment advancedSettingFragment) {
        this.advancedBinding = advancedSettingFragment_viewBinding;
        this.advancedFragment = advancedSettingFragment;
    }

    @Override
    public void doClick(View v) {
        // Navigation is handled entirely by the fragment; this class only passes the click on.
        this.advancedFragment.toEntryDelay();
    }

    final AdvancedSettingFragment_ViewBinding advancedBinding;
}

/*
 * Click handler created by AdvancedSettingFragment's generated view binding that calls
 * toSetTimeZone on the fragment for each click it accepts.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvancedTimeZoneClickListener extends DebouncingOnClickListener {
    final AdvancedSettingFragment_ViewBinding binding;
    private final AdvancedSettingFragment fragment;

    AdvancedTimeZoneClickListener(AdvancedSettingFragment_ViewBinding binding1, AdvancedSettingFragment fragment) {
        this.binding = binding1;
        this.fragment = fragment;
    }

    /**
     * The debouncing base class ignores repeat clicks until its posted reset runs, so a quick
     * double tap reaches the fragment only once.
     */
    @Override
    public void doClick(View view) {
        fragment.toSetTimeZone();
    }
}

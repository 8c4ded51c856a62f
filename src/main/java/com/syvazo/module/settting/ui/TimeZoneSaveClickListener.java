/*
 * Debounced click handler that passes a save tap to TimeZoneFragment.toSave().
 * DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimeZoneSaveClickListener extends DebouncingOnClickListener {
    private final TimeZoneFragment fragment;
    final TimeZoneFragment_ViewBinding binding;

    TimeZoneSaveClickListener(TimeZoneFragment_ViewBinding binding, TimeZoneFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toSave();
    }
}

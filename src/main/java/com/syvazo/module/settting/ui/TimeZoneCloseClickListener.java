/*
 * Debounced click handler that forwards a close tap to TimeZoneFragment.close(). The view binding
 * is stored but takes no part in handling the click.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimeZoneCloseClickListener extends DebouncingOnClickListener {
    final TimeZoneFragment_ViewBinding binding;
    private final TimeZoneFragment fragment;

    TimeZoneCloseClickListener(TimeZoneFragment_ViewBinding binding, TimeZoneFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.close();
    }
}

/*
 * Debounced back button for WaveFragment; each accepted click calls the fragment's toBack.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WaveBackClickListener extends DebouncingOnClickListener {
    final WaveFragment_ViewBinding binding;
    private final WaveFragment fragment;

    WaveBackClickListener(WaveFragment_ViewBinding binding, WaveFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toBack();
    }
}

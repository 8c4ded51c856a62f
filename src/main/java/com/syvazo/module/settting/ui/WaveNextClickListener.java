/*
 * Debounced next button for WaveFragment; each accepted click calls the fragment's toNext.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WaveNextClickListener extends DebouncingOnClickListener {
    final WaveFragment_ViewBinding binding;
    private final WaveFragment fragment;

    WaveNextClickListener(WaveFragment_ViewBinding binding, WaveFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toNext();
    }
}

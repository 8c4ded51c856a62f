package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WaveSendClickListener extends DebouncingOnClickListener {
    final WaveFragment_ViewBinding binding;
    private final WaveFragment fragment;

    WaveSendClickListener(WaveFragment_ViewBinding binding, WaveFragment fragment) {
        // Debounced send button for WaveFragment; each accepted click calls the fragment's
        // toSendWave.
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toSendWave();
    }
}

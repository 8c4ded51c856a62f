/*
 * Debounced click handler bound through TiggleDeviceFragment_ViewBinding that calls closeWindow()
 * on the fragment rather than close(); rapid repeat taps are dropped by the base class.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseClickListener extends DebouncingOnClickListener {
    final TiggleDeviceFragment_ViewBinding binding;
    private final TiggleDeviceFragment fragment;

    CloseClickListener(TiggleDeviceFragment_ViewBinding binding, TiggleDeviceFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.closeWindow();
    }
}

/*
 * Debounced click handler bound through TiggleDeviceFragment_ViewBinding that calls close() on the
 * fragment; its base class drops rapid repeat taps before doClick runs.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CancelButtonClickListener extends DebouncingOnClickListener {
    final TiggleDeviceFragment_ViewBinding binding;
    private final TiggleDeviceFragment fragment;

    CancelButtonClickListener(TiggleDeviceFragment_ViewBinding binding, TiggleDeviceFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.close();
    }
}

/*
 * Debounced click handler bound through TiggleDeviceFragment_ViewBinding that calls toScan on the
 * fragment; quick repeat taps are filtered out by the base class.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScanClickListener extends DebouncingOnClickListener {
    final TiggleDeviceFragment_ViewBinding binding;
    private final TiggleDeviceFragment fragment;

    ScanClickListener(TiggleDeviceFragment_ViewBinding binding, TiggleDeviceFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toScan();
    }
}

/*
 * Debounced click handler bound through TiggleDeviceFragment_ViewBinding that forwards the click
 * to the fragment's toSelectOffical; rapid repeat taps are dropped by the base class before
 * doClick.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectOfficalClickListener extends DebouncingOnClickListener {
    final TiggleDeviceFragment_ViewBinding binding;
    private final TiggleDeviceFragment fragment;

    SelectOfficalClickListener(TiggleDeviceFragment_ViewBinding binding, TiggleDeviceFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toSelectOffical();
    }
}

/*
 * Debounced click handler for the device-name step that passes a tap to the fragment's toSetName.
 */
package com.syvazo.module.add.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DeviceNameClickListener extends DebouncingOnClickListener {
    final APStepDeviceNameFragment_ViewBinding binding;
    private final APStepDeviceNameFragment fragment;

    DeviceNameClickListener(APStepDeviceNameFragment_ViewBinding binding, APStepDeviceNameFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener drops repeat taps that arrive in quick succession, so a double tap
     * does not call toSetName twice.
     */
    @Override
    public void doClick(View view) {
        this.fragment.toSetName();
    }
}

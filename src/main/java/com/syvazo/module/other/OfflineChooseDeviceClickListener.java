/*
 * Debounced click handler that the view binding attaches to the choose-other-device button. Each
 * accepted click calls the fragment's toChooseOtherDevice, which opens the device list.
 */
package com.syvazo.module.other;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OfflineChooseDeviceClickListener extends DebouncingOnClickListener {
    private final OfflineFragment fragment;
    final OfflineFragment_ViewBinding binding;

    OfflineChooseDeviceClickListener(OfflineFragment_ViewBinding binding, OfflineFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toChooseOtherDevice();
    }
}

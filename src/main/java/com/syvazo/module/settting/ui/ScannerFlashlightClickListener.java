/*
 * Forwards a debounced click to the scanner activity's toClickFlashlight, so the debouncing base
 * class drops taps that come in quick succession.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScannerFlashlightClickListener extends DebouncingOnClickListener {
    private final ScannerActivity activity;
    final ScannerActivity_ViewBinding binding;

    ScannerFlashlightClickListener(ScannerActivity_ViewBinding binding, ScannerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toClickFlashlight();
    }
}

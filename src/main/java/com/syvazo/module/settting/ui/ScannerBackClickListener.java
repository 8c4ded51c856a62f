/*
 * Sends a debounced click to the scanner activity's toBack; the binding is stored but plays no
 * part in the click.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ScannerBackClickListener extends DebouncingOnClickListener {
    private final ScannerActivity activity;
    final ScannerActivity_ViewBinding binding;

    ScannerBackClickListener(ScannerActivity_ViewBinding binding, ScannerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.toBack();
    }
}

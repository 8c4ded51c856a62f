/*
 * Passes a debounced click to ShareQR's toClose; the binding is kept only as a field.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareQrCloseClickListener extends DebouncingOnClickListener {
    private final ShareQR qr;
    final ShareQR_ViewBinding binding;

    ShareQrCloseClickListener(ShareQR_ViewBinding binding, ShareQR qr) {
        this.binding = binding;
        this.qr = qr;
    }

    @Override
    public void doClick(View view) {
        qr.toClose();
    }
}

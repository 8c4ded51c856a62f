package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Shows the camera's QR code screen when its control gets a debounced tap.
 */
class IpcDetailQrClickListener extends DebouncingOnClickListener {
    final IPCDetailfragment_ViewBinding binding;
    private final IPCDetailfragment fragment;

    IpcDetailQrClickListener(IPCDetailfragment_ViewBinding iPCDetailfragment_ViewBinding, IPCDetailfragment iPCDetailfragment) {
        this.binding = iPCDetailfragment_ViewBinding;
        this.fragment = iPCDetailfragment;
    }

    @Override
    public void doClick(View view) {
        // IpcDetailQrLinkClickListener calls the same toQRCode, so both bound views open the same
        // screen.
        this.fragment.toQRCode();
    }
}

/*
 * Debounced click handler that forwards a tap on the Wi-Fi edit screen's close control to the
 * fragment's toClose routine; the debouncing base class ignores rapid repeat taps.
 */
package com.syvazo.tuya;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TuyaEditWifiCloseClick extends DebouncingOnClickListener {
    final TuyaEditWifiFragment_ViewBinding binding;
    private final TuyaEditWifiFragment fragment;

    TuyaEditWifiCloseClick(TuyaEditWifiFragment_ViewBinding binding, TuyaEditWifiFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toClose();
    }
}

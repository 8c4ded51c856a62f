/*
 * Debounced click handler that forwards a tap on the edit screen's password-visibility control to
 * the fragment's toChangePassShow routine; the debouncing base class ignores rapid repeat taps.
 */
package com.syvazo.tuya;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TuyaEditWifiPassShowClick extends DebouncingOnClickListener {
    final TuyaEditWifiFragment_ViewBinding binding;
    private final TuyaEditWifiFragment fragment;

    TuyaEditWifiPassShowClick(TuyaEditWifiFragment_ViewBinding binding, TuyaEditWifiFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View v) {
        fragment.toChangePassShow();
    }
}

/*
 * Debounced click handler that forwards a tap on the Wi-Fi edit screen's next control to the
 * fragment's toNext routine; the debouncing base class ignores rapid repeat taps.
 */
package com.syvazo.tuya;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TuyaEditWifiNextClick extends DebouncingOnClickListener {
    final TuyaEditWifiFragment_ViewBinding binding;
    private final TuyaEditWifiFragment fragment;

    TuyaEditWifiNextClick(TuyaEditWifiFragment_ViewBinding binding, TuyaEditWifiFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toNext();
    }
}

/*
 * Debounced click handler that forwards a tap on the add screen's close control to the fragment's
 * toClose routine; the debouncing base class ignores rapid repeat taps.
 */
package com.syvazo.tuya;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TuyaAddCloseClick extends DebouncingOnClickListener {
    final TuyaAddFragment_ViewBinding binding;
    private final TuyaAddFragment fragment;

    TuyaAddCloseClick(TuyaAddFragment_ViewBinding binding, TuyaAddFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toClose();
    }
}

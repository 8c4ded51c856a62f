/*
 * Debounced click handler that forwards a tap on the add screen's next control to the fragment's
 * toNext routine; the debouncing base class ignores rapid repeat taps.
 */
package com.syvazo.tuya;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TuyaAddNextClick extends DebouncingOnClickListener {
    final TuyaAddFragment_ViewBinding binding;
    private final TuyaAddFragment fragment;

    TuyaAddNextClick(TuyaAddFragment_ViewBinding binding, TuyaAddFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }
    @Override
    public void doClick(View v) {
        fragment.toNext();
    }
}

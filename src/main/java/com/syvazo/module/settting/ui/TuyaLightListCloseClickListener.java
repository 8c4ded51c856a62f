/*
 * Debounced click handler on the light list that forwards a close tap to the list fragment's
 * toClose(). The view binding is held alongside it but not used here.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TuyaLightListCloseClickListener extends DebouncingOnClickListener {
    final TuyaLightListagment_ViewBinding binding;
    private final TuyaLightListagment fragment;

    TuyaLightListCloseClickListener(TuyaLightListagment_ViewBinding binding, TuyaLightListagment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toClose();
    }
}

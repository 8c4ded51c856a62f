/*
 * Debounced handler that forwards a tap to the light list fragment's tiggerEdit(), the same call
 * TuyaLightListEditButtonListener makes. The stored binding is not involved.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TuyaLightListEditClickListener extends DebouncingOnClickListener {
    final TuyaLightListagment_ViewBinding binding;
    private final TuyaLightListagment fragment;

    TuyaLightListEditClickListener(TuyaLightListagment_ViewBinding binding, TuyaLightListagment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.tiggerEdit();
    }
}

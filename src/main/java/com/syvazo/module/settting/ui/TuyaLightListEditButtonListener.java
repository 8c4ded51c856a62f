/*
 * Debounced handler that passes an edit-button tap on the light list to tiggerEdit(). It makes the
 * same call as TuyaLightListEditClickListener.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TuyaLightListEditButtonListener extends DebouncingOnClickListener {
    final TuyaLightListagment_ViewBinding binding;
    private final TuyaLightListagment fragment;

    TuyaLightListEditButtonListener(TuyaLightListagment_ViewBinding binding, TuyaLightListagment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.tiggerEdit();
    }
}

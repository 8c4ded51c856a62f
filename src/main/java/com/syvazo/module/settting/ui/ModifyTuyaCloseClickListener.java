/*
 * Forwards a tap on the Tuya device screen's close control to ModifyTuyaFragment.toClose. The
 * debouncing base class drops taps that follow too quickly, so a burst closes once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyTuyaCloseClickListener extends DebouncingOnClickListener {
    final ModifyTuyaFragment_ViewBinding binding;
    private final ModifyTuyaFragment fragment;

    ModifyTuyaCloseClickListener(ModifyTuyaFragment_ViewBinding binding, ModifyTuyaFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toClose();
    }
}

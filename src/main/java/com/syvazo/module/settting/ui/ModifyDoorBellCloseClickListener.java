/*
 * Forwards a tap on the doorbell screen's close control to the fragment's toClose. The debouncing
 * base class ignores taps that follow too quickly, so a burst closes once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyDoorBellCloseClickListener extends DebouncingOnClickListener {
    final ModifyDoorBellFragment_ViewBinding binding;
    private final ModifyDoorBellFragment fragment;

    ModifyDoorBellCloseClickListener(ModifyDoorBellFragment_ViewBinding binding, ModifyDoorBellFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toClose();
    }
}

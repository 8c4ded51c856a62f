/*
 * Forwards a tap on the doorbell screen's save control to the fragment's toSave. The debouncing
 * base class ignores rapid repeat taps, so a burst calls toSave only once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyDoorBellSaveClickListener extends DebouncingOnClickListener {
    final ModifyDoorBellFragment_ViewBinding binding;
    private final ModifyDoorBellFragment fragment;

    ModifyDoorBellSaveClickListener(ModifyDoorBellFragment_ViewBinding binding, ModifyDoorBellFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toSave();
    }
}

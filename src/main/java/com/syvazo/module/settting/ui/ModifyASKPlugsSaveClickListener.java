/*
 * Relays a tap to the plug fragment's toSave. The ButterKnife debouncing base class drops rapid
 * repeat taps, which prevents a quick double tap from sending two saves.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyASKPlugsSaveClickListener extends DebouncingOnClickListener {
    final ModifyASKPlugsFragment_ViewBinding binding;
    private final ModifyASKPlugsFragment fragment;

    ModifyASKPlugsSaveClickListener(ModifyASKPlugsFragment_ViewBinding binding, ModifyASKPlugsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.toSave();
    }

}

/*
 * Relays a tap to the plug fragment's toClose. The ButterKnife debouncing base class drops rapid
 * repeat taps, so the fragment is asked to close only once per burst.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyASKPlugsCloseClickListener extends DebouncingOnClickListener {
    final ModifyASKPlugsFragment_ViewBinding binding;
    private final ModifyASKPlugsFragment fragment;

    ModifyASKPlugsCloseClickListener(ModifyASKPlugsFragment_ViewBinding binding, ModifyASKPlugsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.toClose();
    }

}

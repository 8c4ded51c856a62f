/*
 * Forwards a tap on the plug screen's siren control to ModifyPlugsFragment.toSirenSetting. The
 * debouncing base class drops rapid repeat taps, so a burst opens the siren settings once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPlugsSirenClickListener extends DebouncingOnClickListener {
    final ModifyPlugsFragment_ViewBinding binding;
    private final ModifyPlugsFragment fragment;

    ModifyPlugsSirenClickListener(ModifyPlugsFragment_ViewBinding binding, ModifyPlugsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toSirenSetting();
    }
}

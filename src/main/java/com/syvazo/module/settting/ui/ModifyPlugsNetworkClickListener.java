/*
 * Forwards a tap on the plug screen's network control to ModifyPlugsFragment.toNetWork. The
 * debouncing base class drops rapid repeat taps, so a burst calls it only once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPlugsNetworkClickListener extends DebouncingOnClickListener {
    final ModifyPlugsFragment_ViewBinding binding;
    private final ModifyPlugsFragment fragment;

    ModifyPlugsNetworkClickListener(ModifyPlugsFragment_ViewBinding binding, ModifyPlugsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toNetWork();
    }
}

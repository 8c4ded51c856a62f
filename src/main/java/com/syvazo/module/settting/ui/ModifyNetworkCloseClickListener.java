/*
 * Forwards a tap on the network-change screen's close control to
 * ModifyPlugsNetWorkFragment.toClose. The debouncing base class drops taps that arrive too soon
 * after the first, so one burst closes once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyNetworkCloseClickListener extends DebouncingOnClickListener {
    final ModifyPlugsNetWorkFragment_ViewBinding binding;
    private final ModifyPlugsNetWorkFragment fragment;

    ModifyNetworkCloseClickListener(ModifyPlugsNetWorkFragment_ViewBinding binding, ModifyPlugsNetWorkFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toClose();
    }
}

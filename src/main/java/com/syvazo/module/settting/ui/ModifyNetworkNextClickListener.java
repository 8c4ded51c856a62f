/*
 * Forwards a tap on the network-change screen's next control to ModifyPlugsNetWorkFragment.toNext.
 * The debouncing base class drops rapid repeat taps, so a quick double tap advances only one step.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyNetworkNextClickListener extends DebouncingOnClickListener {
    final ModifyPlugsNetWorkFragment_ViewBinding binding;
    private final ModifyPlugsNetWorkFragment fragment;

    ModifyNetworkNextClickListener(ModifyPlugsNetWorkFragment_ViewBinding binding, ModifyPlugsNetWorkFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toNext();
    }
}

/*
 * Forwards a tap on the next-password visibility control to
 * ModifyPlugsNetWorkFragment.toShowNextPassword. The debouncing base class ignores taps that
 * follow too closely, so a double tap does not toggle back.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyNetworkShowNextPasswordListener extends DebouncingOnClickListener {
    final ModifyPlugsNetWorkFragment_ViewBinding binding;
    private final ModifyPlugsNetWorkFragment fragment;

    ModifyNetworkShowNextPasswordListener(ModifyPlugsNetWorkFragment_ViewBinding binding, ModifyPlugsNetWorkFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toShowNextPassword();
    }
}

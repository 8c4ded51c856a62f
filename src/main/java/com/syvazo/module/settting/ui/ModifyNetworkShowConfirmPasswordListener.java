/*
 * Forwards a tap on the confirm-password visibility control to
 * ModifyPlugsNetWorkFragment.toShowConfirmPassword. The debouncing base class drops rapid repeat
 * taps, so one burst toggles the field once, not twice.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyNetworkShowConfirmPasswordListener extends DebouncingOnClickListener {
    final ModifyPlugsNetWorkFragment_ViewBinding binding;
    private final ModifyPlugsNetWorkFragment fragment;

    ModifyNetworkShowConfirmPasswordListener(ModifyPlugsNetWorkFragment_ViewBinding binding, ModifyPlugsNetWorkFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toShowConfirmPassword();
    }
}

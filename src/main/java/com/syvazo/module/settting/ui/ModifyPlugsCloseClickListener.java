/*
 * Forwards a tap on the plug screen's close control to ModifyPlugsFragment.toClose. The debouncing
 * base class drops taps that follow too quickly, so a burst closes once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPlugsCloseClickListener extends DebouncingOnClickListener {
    final ModifyPlugsFragment_ViewBinding binding;
    private final ModifyPlugsFragment fragment;

    ModifyPlugsCloseClickListener(ModifyPlugsFragment_ViewBinding binding, ModifyPlugsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toClose();
    }
}

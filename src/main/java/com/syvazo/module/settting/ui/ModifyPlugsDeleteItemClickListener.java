/*
 * Forwards a tap on the plug screen's delete control to ModifyPlugsFragment.toDeleteItem. The
 * debouncing base class drops rapid repeat taps, so one burst starts one delete flow.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPlugsDeleteItemClickListener extends DebouncingOnClickListener {
    final ModifyPlugsFragment_ViewBinding binding;
    private final ModifyPlugsFragment fragment;

    ModifyPlugsDeleteItemClickListener(ModifyPlugsFragment_ViewBinding binding, ModifyPlugsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toDeleteItem();
    }
}

/*
 * Forwards a tap on the plug screen's more-settings control to ModifyPlugsFragment.toMoreSetting.
 * The debouncing base class ignores taps that follow too closely, so a burst opens it once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ModifyPlugsMoreClickListener extends DebouncingOnClickListener {
    final ModifyPlugsFragment_ViewBinding binding;
    private final ModifyPlugsFragment fragment;

    ModifyPlugsMoreClickListener(ModifyPlugsFragment_ViewBinding binding, ModifyPlugsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.toMoreSetting();
    }
}

package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced close click for the plug edit screen; it only calls toClose on the fragment.
 */
class CloseClickListener4 extends DebouncingOnClickListener {
    final ModifyASKPlugsFragment_ViewBinding binding;
    private final ModifyASKPlugsFragment fragment;

    CloseClickListener4(ModifyASKPlugsFragment_ViewBinding binding, ModifyASKPlugsFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        this.fragment.toClose();
    }

}

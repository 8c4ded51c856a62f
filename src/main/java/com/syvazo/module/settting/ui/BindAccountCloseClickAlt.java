package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second bound view with the same close action; it is debounced and calls close.
 */
class BindAccountCloseClickAlt extends DebouncingOnClickListener {
    final BindAccountFragment_ViewBinding binding;
    private final BindAccountFragment fragment;

    BindAccountCloseClickAlt(BindAccountFragment_ViewBinding binding, BindAccountFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.close();
    }
}

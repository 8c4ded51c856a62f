/*
 * Debounced click handler that forwards a tap on its bound view to
 * BindAccountFragment.toConfirm(), so rapid repeated taps collapse into a single call.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindAccountConfirmClick extends DebouncingOnClickListener {
    final BindAccountFragment_ViewBinding binding;
    private final BindAccountFragment fragment;

    BindAccountConfirmClick(BindAccountFragment_ViewBinding binding, BindAccountFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toConfirm();
    }
}

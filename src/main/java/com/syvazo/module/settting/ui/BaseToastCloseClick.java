/*
 * Debounced click handler that forwards a tap on its bound view to BaseToastFragment.close(), so
 * rapid repeated taps collapse into a single call.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BaseToastCloseClick extends DebouncingOnClickListener {
    final BaseToastFragment_ViewBinding binding;
    private final BaseToastFragment fragment;

    BaseToastCloseClick(BaseToastFragment_ViewBinding binding, BaseToastFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.close();
    }
}

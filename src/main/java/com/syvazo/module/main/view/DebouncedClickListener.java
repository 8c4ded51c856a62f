/*
 * Butterknife debounced click handler: the base class drops rapid repeat taps and calls doClick,
 * which passes the clicked view on to the target fragment's onClick.
 */
package com.syvazo.module.main.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DebouncedClickListener extends DebouncingOnClickListener {
    final MainMiddleFragment_ViewBinding binding;
    private final MainMiddleFragment target;

    DebouncedClickListener(MainMiddleFragment_ViewBinding binding, MainMiddleFragment target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        this.target.onClick(view);
    }
}

/*
 * Debounced click handler that forwards each accepted tap on its bound view to
 * SimplePlugsListFragment.toClose.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SimplePlugsCloseClickListener extends DebouncingOnClickListener {
    final SimplePlugsListFragment_ViewBinding binding;
    private final SimplePlugsListFragment target;

    SimplePlugsCloseClickListener(SimplePlugsListFragment_ViewBinding binding, SimplePlugsListFragment simplePlugsListFragment) {
        this.binding = binding;
        this.target = simplePlugsListFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.toClose();
    }
}

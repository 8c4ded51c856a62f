/*
 * Passes a debounced click on the plug list's close control to the fragment's toClose; only the
 * fragment reference is read.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecurityPlugsListCloseClickListener extends DebouncingOnClickListener {
    private final SecurityPlugsListFragment fragment;
    final SecurityPlugsListFragment_ViewBinding binding;

    SecurityPlugsListCloseClickListener(SecurityPlugsListFragment_ViewBinding binding, SecurityPlugsListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toClose();
    }
}

/*
 * Butter Knife debounced click handler that asks the bound IPCListFragment to close.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IPCListCloseClickListener extends DebouncingOnClickListener {
    final IPCListFragment_ViewBinding binding;
    private final IPCListFragment fragment;

    IPCListCloseClickListener(IPCListFragment_ViewBinding binding, IPCListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class drops further clicks until it re-enables, so a quick double
        // tap calls toClose once.
        this.fragment.toClose();
    }
}

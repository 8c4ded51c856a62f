/*
 * Debounced click handler that forwards a tap to the target DoorBellCapListFragment's toClose;
 * DebouncingOnClickListener drops clicks that arrive before its re-enable runnable has run.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DoorBellCapCloseClickListener extends DebouncingOnClickListener {

    final DoorBellCapListFragment_ViewBinding binding;
    private final DoorBellCapListFragment fragment;

    /**
     * The view binding and the fragment are stored as given; only the fragment is called on click.
     */
    DoorBellCapCloseClickListener(DoorBellCapListFragment_ViewBinding viewBinding,
            DoorBellCapListFragment target) {
        binding = viewBinding;
        fragment = target;
    }

    @Override
    public void doClick(View view) {
        fragment.toClose();
    }
}

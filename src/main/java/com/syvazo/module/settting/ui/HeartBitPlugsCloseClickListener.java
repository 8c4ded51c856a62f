/*
 * Closes the plug list screen when its close control is tapped, through ButterKnife's debouncing
 * click listener.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HeartBitPlugsCloseClickListener extends DebouncingOnClickListener {
    final HeartBitPlugsListFragment_ViewBinding binding;
    private final HeartBitPlugsListFragment fragment;

    HeartBitPlugsCloseClickListener(HeartBitPlugsListFragment_ViewBinding heartBitPlugsListFragment_ViewBinding, HeartBitPlugsListFragment heartBitPlugsListFragment) {
        this.binding = heartBitPlugsListFragment_ViewBinding;
        this.fragment = heartBitPlugsListFragment;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class calls doClick instead of onClick, so very quick repeated taps
        // run this once.
        this.fragment.toClose();
    }
}

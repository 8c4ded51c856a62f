/*
 * Debounced click handler, built by the smart plug list view binding, that forwards a tap to
 * TuyaSmartPlugsListFragment.tiggerEdit; the clicked view is not read.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlugsEditClickListener extends DebouncingOnClickListener {
    private final TuyaSmartPlugsListFragment plugsFragment;
    /**
     * Binding that created this listener; doClick never reads it.
     */
    final TuyaSmartPlugsListFragment_ViewBinding binding;

    PlugsEditClickListener(TuyaSmartPlugsListFragment_ViewBinding viewBinding, TuyaSmartPlugsListFragment smartPlugsListFragment) {
        binding = viewBinding;
        plugsFragment = smartPlugsListFragment;
    }

    @Override
    public void doClick(View view) {
        plugsFragment.tiggerEdit();
    }
}

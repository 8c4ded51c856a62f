package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Second debounced trigger for the same action as PlugsEditClickListenerA.
 */
class PlugsEditClickListenerB extends DebouncingOnClickListener {
    private final TuyaSmartPlugsListFragment plugsFragment;
    final TuyaSmartPlugsListFragment_ViewBinding binding;

    PlugsEditClickListenerB(TuyaSmartPlugsListFragment_ViewBinding viewBinding, TuyaSmartPlugsListFragment smartPlugsListFragment) {
        binding = viewBinding;
        plugsFragment = smartPlugsListFragment;
    }

    @Override
    public void doClick(View view) {
        plugsFragment.tiggerEdit();
    }
}

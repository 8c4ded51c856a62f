/*
 * Forwards each click that ButterKnife's debouncing base class lets through to
 * SmartPlugsListFragment.toClose(); further clicks are dropped until the base class re-enables
 * itself on the main thread.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SmartPlugsCloseClickListener extends DebouncingOnClickListener {
    private final SmartPlugsListFragment fragment;
    final SmartPlugsListFragment_ViewBinding viewBinding;

    SmartPlugsCloseClickListener(SmartPlugsListFragment_ViewBinding binding, SmartPlugsListFragment fragment) {
        this.viewBinding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toClose();
    }
}

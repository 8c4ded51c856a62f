/*
 * Debounced click handler, built by the unbind phone view binding, that forwards a tap to
 * UnbindPhoneFragment.toGetMessage; the clicked view is not read.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UnbindGetMessageClickListener extends DebouncingOnClickListener {
    private final UnbindPhoneFragment fragment;
    /**
     * Binding that created this listener; doClick never reads it.
     */
    final UnbindPhoneFragment_ViewBinding binding;

    UnbindGetMessageClickListener(UnbindPhoneFragment_ViewBinding viewBinding, UnbindPhoneFragment unbindPhoneFragment) {
        binding = viewBinding;
        fragment = unbindPhoneFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toGetMessage();
    }
}

/*
 * Debounced click handler that passes a tap to ResetPasswordFragment.toClose(), the same target as
 * the cancel listener; a quick repeat tap is dropped.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordCloseClickListener extends DebouncingOnClickListener
{
    final ResetPasswordFragment_ViewBinding binding;
    private final ResetPasswordFragment fragment;

    ResetPasswordCloseClickListener(ResetPasswordFragment_ViewBinding binding, ResetPasswordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toClose();
    }
}

/*
 * Debounced click handler that passes a tap to ResetPasswordFragment.toConfirm(); a repeat tap
 * arriving before the previous one is handled is dropped.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordConfirmClickListener extends DebouncingOnClickListener
{
    final ResetPasswordFragment_ViewBinding binding;
    private final ResetPasswordFragment fragment;

    ResetPasswordConfirmClickListener(ResetPasswordFragment_ViewBinding binding, ResetPasswordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toConfirm();
    }
}

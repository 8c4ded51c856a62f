/*
 * Debounced click handler that passes a tap to ResetPasswordFragment.toSave(); a repeat tap
 * arriving before the previous one is handled is dropped.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordSaveClickListener extends DebouncingOnClickListener
{
    final ResetPasswordFragment_ViewBinding binding;
    private final ResetPasswordFragment fragment;

    ResetPasswordSaveClickListener(ResetPasswordFragment_ViewBinding binding, ResetPasswordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toSave();
    }
}

/*
 * Debounced handler that passes each accepted click to VerificationFragment's toEmailVerification.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerificationEmailClickListener extends DebouncingOnClickListener {
    final VerificationFragment_ViewBinding binding;
    private final VerificationFragment fragment;

    VerificationEmailClickListener(VerificationFragment_ViewBinding binding, VerificationFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toEmailVerification();
    }
}

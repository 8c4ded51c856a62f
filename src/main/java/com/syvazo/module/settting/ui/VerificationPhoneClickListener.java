/*
 * Debounced click handler, built by the verification view binding, that forwards a tap to
 * VerificationFragment.toPhoneVerification; the clicked view is not read.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerificationPhoneClickListener extends DebouncingOnClickListener {
    private final VerificationFragment fragment;
    /**
     * Binding that created this listener; doClick never reads it.
     */
    final VerificationFragment_ViewBinding binding;

    VerificationPhoneClickListener(VerificationFragment_ViewBinding viewBinding, VerificationFragment verificationFragment) {
        binding = viewBinding;
        fragment = verificationFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toPhoneVerification();
    }
}

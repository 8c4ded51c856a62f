/*
 * Debounced close button for VerificationFragment; each accepted click calls close(), the same
 * call the dismiss handler makes.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerificationCloseClickListener extends DebouncingOnClickListener {
    final VerificationFragment_ViewBinding binding;
    private final VerificationFragment fragment;

    VerificationCloseClickListener(VerificationFragment_ViewBinding binding, VerificationFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.close();
    }
}

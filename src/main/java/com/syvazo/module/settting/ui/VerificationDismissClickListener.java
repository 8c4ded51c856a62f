/*
 * Debounced dismiss handler for VerificationFragment; it ends in close(), exactly like the close
 * button handler.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class VerificationDismissClickListener extends DebouncingOnClickListener {
    final VerificationFragment_ViewBinding binding;
    private final VerificationFragment fragment;

    VerificationDismissClickListener(VerificationFragment_ViewBinding binding, VerificationFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.close();
    }
}

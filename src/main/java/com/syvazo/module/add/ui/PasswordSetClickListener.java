/*
 * Debounced click handler on the password step that calls the fragment's toSetPassword. The base
 * class drops quick repeat taps.
 */
package com.syvazo.module.add.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordSetClickListener extends DebouncingOnClickListener {
    final APStepDeivcePasswordFragment_ViewBinding binding;
    private final APStepDeivcePasswordFragment fragment;

    PasswordSetClickListener(APStepDeivcePasswordFragment_ViewBinding binding, APStepDeivcePasswordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toSetPassword();
    }
}

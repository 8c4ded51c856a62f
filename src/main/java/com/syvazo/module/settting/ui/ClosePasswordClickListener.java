/*
 * Debounced click handler that closes the password-change fragment; DebouncingOnClickListener
 * drops repeat taps that arrive too soon, before doClick is reached.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClosePasswordClickListener extends DebouncingOnClickListener {
    final ChangePasswordFragment_ViewBinding binding;
    private final ChangePasswordFragment fragment;

    ClosePasswordClickListener(ChangePasswordFragment_ViewBinding binding,
                               ChangePasswordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.close();
    }
}

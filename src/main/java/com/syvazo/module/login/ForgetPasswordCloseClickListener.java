/*
 * Forwards a debounced click to ForgetPasswordFragment.close and keeps the
 * ForgetPasswordFragment_ViewBinding that creates it.
 */
package com.syvazo.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordCloseClickListener extends DebouncingOnClickListener {
    final ForgetPasswordFragment_ViewBinding binding;

    private final ForgetPasswordFragment fragment;

    ForgetPasswordCloseClickListener(ForgetPasswordFragment_ViewBinding binding, ForgetPasswordFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Clicks within the base class's debounce window are dropped before this call.
        this.fragment.close();
    }
}

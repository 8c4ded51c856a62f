/*
 * Forwards a debounced click to ForgetPassConfirmFragment.closeInput, mirroring
 * CloseInputClickListener on the phone login screen.
 */
package com.syvazo.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPassCloseInputClickListener extends DebouncingOnClickListener {
    final ForgetPassConfirmFragment_ViewBinding binding;

    private final ForgetPassConfirmFragment fragment;

    ForgetPassCloseInputClickListener(ForgetPassConfirmFragment_ViewBinding binding, ForgetPassConfirmFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The clicked view is not read, so the same listener works on whichever view it is
        // attached to.
        this.fragment.closeInput();
    }
}

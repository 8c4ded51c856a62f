/*
 * Forwards a debounced click to ForgetPassConfirmFragment.toSubmit; SubmitClickListener reaches
 * the same method without debouncing.
 */
package com.syvazo.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPassSubmitClickListener extends DebouncingOnClickListener {
    final ForgetPassConfirmFragment_ViewBinding binding;

    private final ForgetPassConfirmFragment fragment;

    ForgetPassSubmitClickListener(ForgetPassConfirmFragment_ViewBinding binding, ForgetPassConfirmFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // A second tap that arrives before the base class re-enables clicks is dropped, so it does
        // not enter toSubmit again.
        this.fragment.toSubmit();
    }
}

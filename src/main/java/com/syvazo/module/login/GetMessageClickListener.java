/*
 * Forwards a debounced click to ForgetPassConfirmFragment.toGetMessage, keeping the binding that
 * created it.
 */
package com.syvazo.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GetMessageClickListener extends DebouncingOnClickListener {
    final ForgetPassConfirmFragment_ViewBinding binding;

    private final ForgetPassConfirmFragment fragment;

    GetMessageClickListener(ForgetPassConfirmFragment_ViewBinding binding, ForgetPassConfirmFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Taps that come before the base class re-enables clicking are ignored, so the request is
        // not repeated by them.
        this.fragment.toGetMessage();
    }
}

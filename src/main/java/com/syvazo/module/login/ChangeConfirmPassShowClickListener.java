/*
 * Routes a debounced click into ForgetPassConfirmFragment.toChangeConfirmPassShow, keeping the
 * binding that built it next to the fragment it calls.
 */
package com.syvazo.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChangeConfirmPassShowClickListener extends DebouncingOnClickListener {
    final ForgetPassConfirmFragment_ViewBinding binding;

    private final ForgetPassConfirmFragment fragment;

    ChangeConfirmPassShowClickListener(ForgetPassConfirmFragment_ViewBinding binding, ForgetPassConfirmFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // ButterKnife's base class drops clicks that arrive before it re-enables clicking, so a
        // quick burst of taps reaches this call once.
        this.fragment.toChangeConfirmPassShow();
    }
}

/*
 * Forwards a debounced click into ForgetPassConfirmFragment.toChangePassShow, while
 * ChangeConfirmPassShowClickListener calls toChangeConfirmPassShow on the same fragment.
 */
package com.syvazo.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPassChangePassShowClickListener extends DebouncingOnClickListener {
    final ForgetPassConfirmFragment_ViewBinding binding;

    private final ForgetPassConfirmFragment fragment;

    ForgetPassChangePassShowClickListener(ForgetPassConfirmFragment_ViewBinding binding, ForgetPassConfirmFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Only clicks that pass the base class's debounce check reach the fragment.
        this.fragment.toChangePassShow();
    }
}

/*
 * Forwards a debounced click to LoginFragment.toChangePassShow, the LoginFragment version of
 * ChangePassShowClickListener.
 */
package com.syvazo.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginChangePassShowClickListener extends DebouncingOnClickListener {
    final LoginFragment_ViewBinding binding;

    private final LoginFragment fragment;

    LoginChangePassShowClickListener(LoginFragment_ViewBinding binding, LoginFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Runs only for clicks that the debouncing base class lets through.
        this.fragment.toChangePassShow();
    }
}

/*
 * PhoneLoginFragment_ViewBinding attaches it to login_forgot_pass, and it passes a debounced click
 * there to PhoneLoginFragment.toForgetPass.
 */
package com.syvazo.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPassClickListener extends DebouncingOnClickListener {
	final PhoneLoginFragment_ViewBinding binding;

	private final PhoneLoginFragment fragment;

	ForgetPassClickListener(PhoneLoginFragment_ViewBinding binding, PhoneLoginFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		// The fragment, not this listener, handles what follows.
		this.fragment.toForgetPass();
	}
}

/*
 * PhoneLoginFragment_ViewBinding attaches it to common_background, and it forwards a debounced
 * click there to PhoneLoginFragment.closeInput.
 */
package com.syvazo.module.login;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CloseInputClickListener extends DebouncingOnClickListener {
	final PhoneLoginFragment_ViewBinding binding;

	private final PhoneLoginFragment fragment;

	CloseInputClickListener(PhoneLoginFragment_ViewBinding binding, PhoneLoginFragment fragment) {
		this.binding = binding;
		this.fragment = fragment;
	}

	@Override
	public void doClick(View view) {
		// The clicked view is not read; only the fragment call matters.
		this.fragment.closeInput();
	}
}

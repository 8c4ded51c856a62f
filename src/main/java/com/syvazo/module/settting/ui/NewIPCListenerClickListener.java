/*
 * Debounced click handler that calls the fragment's toListener. It holds the creating view binding
 * alongside the fragment, and rapid repeat taps reach toListener only once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Listener for listener click in {@link NewIPCFragment_ViewBinding}.
 */
class NewIPCListenerClickListener extends DebouncingOnClickListener{
	final NewIPCFragment_ViewBinding binding;
	private final NewIPCFragment fragment;

  NewIPCListenerClickListener(NewIPCFragment_ViewBinding binding, NewIPCFragment fragment) {
    this.binding = binding;
    this.fragment = fragment;
  }


    @Override
public void doClick(View v) {
	        fragment.toListener();
	      }
}

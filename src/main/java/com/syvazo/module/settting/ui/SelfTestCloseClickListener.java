/*
 * Calls the self-test fragment's close after a debounced click; only the fragment reference is
 * read.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelfTestCloseClickListener extends DebouncingOnClickListener {
    private final SelfTestFragment fragment;
    final SelfTestFragment_ViewBinding binding;

    SelfTestCloseClickListener(SelfTestFragment_ViewBinding binding, SelfTestFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.close();
    }
}

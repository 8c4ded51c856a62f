/*
 * Sends a debounced click on the self-test screen to the fragment's toStartTest; the binding is
 * only held.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelfTestStartClickListener extends DebouncingOnClickListener {
    private final SelfTestFragment fragment;
    final SelfTestFragment_ViewBinding binding;

    SelfTestStartClickListener(SelfTestFragment_ViewBinding binding, SelfTestFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toStartTest();
    }
}

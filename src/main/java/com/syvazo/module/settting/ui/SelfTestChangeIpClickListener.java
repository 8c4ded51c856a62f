/*
 * Forwards a debounced click on the self-test screen to the fragment's toChangeIp; the binding is
 * stored but not used.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelfTestChangeIpClickListener extends DebouncingOnClickListener {
    private final SelfTestFragment fragment;
    final SelfTestFragment_ViewBinding binding;

    SelfTestChangeIpClickListener(SelfTestFragment_ViewBinding binding, SelfTestFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toChangeIp();
    }
}

/*
 * Forwards a debounced click on the safety settings close control to the fragment's toClose; the
 * binding reference is stored but not used.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SafeSettingCloseClickListener extends DebouncingOnClickListener {
    private final SafeSettingFragment fragment;
    final SafeSettingFragment_ViewBinding binding;

    SafeSettingCloseClickListener(SafeSettingFragment_ViewBinding binding, SafeSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toClose();
    }
}

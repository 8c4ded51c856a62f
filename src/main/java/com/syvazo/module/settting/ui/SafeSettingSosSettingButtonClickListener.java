/*
 * Forwards a debounced click to the safety settings fragment's toSOSSetting, the method that
 * SafeSettingSosSettingClickListener and the advanced settings SOS listener also call on their
 * fragments.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SafeSettingSosSettingButtonClickListener extends DebouncingOnClickListener {
    private final SafeSettingFragment fragment;
    final SafeSettingFragment_ViewBinding binding;

    SafeSettingSosSettingButtonClickListener(SafeSettingFragment_ViewBinding binding, SafeSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toSOSSetting();
    }
}

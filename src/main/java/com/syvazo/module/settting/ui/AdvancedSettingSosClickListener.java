/*
 * Passes a debounced click from the advanced settings screen to the fragment's toSOSSetting; only
 * the fragment is used on click, and the binding is just held.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvancedSettingSosClickListener extends DebouncingOnClickListener {
    private final AdvancedSettingFragment fragment;
    final AdvancedSettingFragment_ViewBinding binding;

    AdvancedSettingSosClickListener(AdvancedSettingFragment_ViewBinding binding, AdvancedSettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.toSOSSetting();
    }
}

/*
 * Debounced click handler that forwards each accepted tap on its bound view to
 * SirenSettingFragment.close.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SirenSettingCloseClickListener extends DebouncingOnClickListener {
    final SirenSettingFragment_ViewBinding binding;
    private final SirenSettingFragment target;

    SirenSettingCloseClickListener(SirenSettingFragment_ViewBinding binding, SirenSettingFragment sirenSettingFragment) {
        this.binding = binding;
        this.target = sirenSettingFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.close();
    }
}

/*
 * Debounced click handler that forwards each tap on its bound view to
 * AdvancedSettingFragment.toChangeDevicePassword.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AdvancedChangePasswordClickListener extends DebouncingOnClickListener {
    final AdvancedSettingFragment_ViewBinding binding;
    private final AdvancedSettingFragment target;

    AdvancedChangePasswordClickListener(AdvancedSettingFragment_ViewBinding binding, AdvancedSettingFragment advancedSettingFragment) {
        this.binding = binding;
        this.target = advancedSettingFragment;
    }

    @Override
    public void doClick(View view) {
        // Called only after butterknife's debouncing base accepts the click, so rapid repeat taps
        // do not run this twice.
        this.target.toChangeDevicePassword();
    }
}

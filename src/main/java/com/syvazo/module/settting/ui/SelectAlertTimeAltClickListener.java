package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * One of three debounced listeners that all open the alert time picker through toSelectAlertTime.
 */
class SelectAlertTimeAltClickListener extends DebouncingOnClickListener {
    final SirenSettingFragment_ViewBinding binding;
    private final SirenSettingFragment target;

    SelectAlertTimeAltClickListener(SirenSettingFragment_ViewBinding binding, SirenSettingFragment sirenSettingFragment) {
        this.binding = binding;
        this.target = sirenSettingFragment;
    }

    @Override
    public void doClick(View view) {
        this.target.toSelectAlertTime();
    }
}

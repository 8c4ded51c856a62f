package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A second bound view that opens the same other-plugin screen through toOtherPlugin, with the same
 * debounce.
 */
class OtherPluginAltClickListener extends DebouncingOnClickListener {
    final DeviceSettingFragment_ViewBinding binding;
    private final DeviceSettingFragment fragment;

    OtherPluginAltClickListener(DeviceSettingFragment_ViewBinding deviceSettingFragment_ViewBinding, DeviceSettingFragment deviceSettingFragment) {
        this.binding = deviceSettingFragment_ViewBinding;
        this.fragment = deviceSettingFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toOtherPlugin();
    }
}

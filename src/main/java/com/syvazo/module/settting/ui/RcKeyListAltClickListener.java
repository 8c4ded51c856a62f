package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * A second bound view that opens the same RC key list through toRCKeyList, with the same debounce
 * behaviour.
 */
class RcKeyListAltClickListener extends DebouncingOnClickListener {
    final DeviceSettingFragment_ViewBinding binding;
    private final DeviceSettingFragment fragment;

    RcKeyListAltClickListener(DeviceSettingFragment_ViewBinding deviceSettingFragment_ViewBinding, DeviceSettingFragment deviceSettingFragment) {
        this.binding = deviceSettingFragment_ViewBinding;
        this.fragment = deviceSettingFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toRCKeyList();
    }
}

/*
 * ButterKnife click handler that calls DeviceSettingFragment.toRCKeyList; its debouncing base
 * ignores a second click that comes before the first has been processed.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RcKeyListClickListener extends DebouncingOnClickListener {
    /**
     * Held for the listener's lifetime but not used when a click is handled.
     */
    final DeviceSettingFragment_ViewBinding binding;
    private final DeviceSettingFragment fragment;

    RcKeyListClickListener(DeviceSettingFragment_ViewBinding deviceSettingFragment_ViewBinding, DeviceSettingFragment deviceSettingFragment) {
        this.binding = deviceSettingFragment_ViewBinding;
        this.fragment = deviceSettingFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toRCKeyList();
    }
}

/*
 * ButterKnife click handler that forwards a click to DeviceSettingFragment.toWirelessList, with
 * its debouncing base ignoring a second click that comes before the first is processed.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WirelessListClickListener extends DebouncingOnClickListener {
    /**
     * Held for the listener's lifetime but not read when a click is handled.
     */
    final DeviceSettingFragment_ViewBinding binding;
    private final DeviceSettingFragment fragment;

    WirelessListClickListener(DeviceSettingFragment_ViewBinding deviceSettingFragment_ViewBinding, DeviceSettingFragment deviceSettingFragment) {
        this.binding = deviceSettingFragment_ViewBinding;
        this.fragment = deviceSettingFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toWirelessList();
    }
}

/*
 * ButterKnife click handler that forwards a click to DeviceSettingFragment.toSecurity, with its
 * debouncing base dropping a repeat click that arrives before the first is handled.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SecurityClickListener extends DebouncingOnClickListener {
    /**
     * Held from construction; the click path uses only the fragment.
     */
    final DeviceSettingFragment_ViewBinding binding;
    private final DeviceSettingFragment fragment;

    SecurityClickListener(DeviceSettingFragment_ViewBinding deviceSettingFragment_ViewBinding, DeviceSettingFragment deviceSettingFragment) {
        this.binding = deviceSettingFragment_ViewBinding;
        this.fragment = deviceSettingFragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.toSecurity();
    }
}

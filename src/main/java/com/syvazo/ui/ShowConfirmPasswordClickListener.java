/*
 * Debounced click handler that keeps an IPCXiaoHeiWifiSetting and its view binding, and calls
 * toShowConfirmPassword on each handled click. DebouncingOnClickListener drops rapid repeat taps
 * before doClick runs.
 */
package com.syvazo.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowConfirmPasswordClickListener extends DebouncingOnClickListener {
    final IPCXiaoHeiWifiSetting_ViewBinding binding;
    private final IPCXiaoHeiWifiSetting setting;

    ShowConfirmPasswordClickListener(IPCXiaoHeiWifiSetting_ViewBinding binding, IPCXiaoHeiWifiSetting setting) {
        this.binding = binding;
        this.setting = setting;
    }

    @Override
    public void doClick(View view) {
        setting.toShowConfirmPassword();
    }
}

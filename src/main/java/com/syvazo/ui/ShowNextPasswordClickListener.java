/*
 * Debounced click handler that keeps an IPCXiaoHeiWifiSetting and its view binding, and calls
 * toShowNextPassword on each handled click. DebouncingOnClickListener drops rapid repeat taps.
 */
package com.syvazo.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShowNextPasswordClickListener extends DebouncingOnClickListener {
    final IPCXiaoHeiWifiSetting_ViewBinding binding;
    private final IPCXiaoHeiWifiSetting setting;

    ShowNextPasswordClickListener(IPCXiaoHeiWifiSetting_ViewBinding binding, IPCXiaoHeiWifiSetting setting) {
        this.binding = binding;
        this.setting = setting;
    }

    @Override
    public void doClick(View view) {
        setting.toShowNextPassword();
    }
}

/*
 * Debounced click handler that keeps an IPCXiaoHeiWifiSetting and its view binding, and calls the
 * screen's toSave on each handled click. DebouncingOnClickListener drops rapid repeat taps.
 */
package com.syvazo.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SaveClickListener extends DebouncingOnClickListener {
    final IPCXiaoHeiWifiSetting_ViewBinding binding;
    private final IPCXiaoHeiWifiSetting setting;

    SaveClickListener(IPCXiaoHeiWifiSetting_ViewBinding binding, IPCXiaoHeiWifiSetting setting) {
        this.binding = binding;
        this.setting = setting;
    }

    @Override
    public void doClick(View view) {
        setting.toSave();
    }
}

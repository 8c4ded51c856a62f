/*
 * Relays a tap to IpcDetailSetting.toWave. The ButterKnife debouncing base class drops rapid
 * repeat taps, so the wave flow is started only once per burst of clicks.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WaveClickListener extends DebouncingOnClickListener {
    private final IpcDetailSetting ipcSetting;

    WaveClickListener(IpcDetailSetting_ViewBinding ipcDetailSetting_viewBinding, IpcDetailSetting ipcDetailSetting) {
        this.ipcBinding = ipcDetailSetting_viewBinding;
        this.ipcSetting = ipcDetailSetting;
    }

    @Override
    public void doClick(View v) {
        this.ipcSetting.toWave();
    }

    final IpcDetailSetting_ViewBinding ipcBinding;
}

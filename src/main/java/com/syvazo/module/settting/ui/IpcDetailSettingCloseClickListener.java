/*
 * Relays a tap to the IPC detail-setting screen's toClose. The ButterKnife debouncing base class
 * drops rapid repeat taps, and the screen object decides what closing does.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IpcDetailSettingCloseClickListener extends DebouncingOnClickListener {
    private final IpcDetailSetting ipcSetting;

    IpcDetailSettingCloseClickListener(IpcDetailSetting_ViewBinding ipcDetailSetting_viewBinding, IpcDetailSetting ipcDetailSetting) {
        this.ipcBinding = ipcDetailSetting_viewBinding;
        this.ipcSetting = ipcDetailSetting;
    }

    @Override
    public void doClick(View v) {
        this.ipcSetting.toClose();
    }

    final IpcDetailSetting_ViewBinding ipcBinding;
}

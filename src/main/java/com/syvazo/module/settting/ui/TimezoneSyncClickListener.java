/*
 * Relays a tap to IpcDetailSetting.syncTimezone. The ButterKnife debouncing base class drops rapid
 * repeat taps, so a quick double tap sends one sync rather than two.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TimezoneSyncClickListener extends DebouncingOnClickListener {
    private final IpcDetailSetting ipcSetting;

    TimezoneSyncClickListener(IpcDetailSetting_ViewBinding ipcDetailSetting_viewBinding, IpcDetailSetting ipcDetailSetting) {
        this.ipcBinding = ipcDetailSetting_viewBinding;
        this.ipcSetting = ipcDetailSetting;
    }

    @Override
    public void doClick(View v) {
        this.ipcSetting.syncTimezone();
    }

    final IpcDetailSetting_ViewBinding ipcBinding;
}

/*
 * Relays a tap to the IPC setting screen's toChangePassword. The ButterKnife debouncing base class
 * drops rapid repeat taps; PasswordChangeRowClickListener and PasswordChangeTextClickListener call
 * the same method.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordChangeClickListener extends DebouncingOnClickListener {
    private final IpcDetailSetting ipcSetting;

    PasswordChangeClickListener(IpcDetailSetting_ViewBinding ipcDetailSetting_viewBinding, IpcDetailSetting ipcDetailSetting) {
        this.ipcBinding = ipcDetailSetting_viewBinding;
        this.ipcSetting = ipcDetailSetting;
    }

    @Override
    public void doClick(View v) {
        this.ipcSetting.toChangePassword();
    }

    final IpcDetailSetting_ViewBinding ipcBinding;
}

/*
 * Relays a tap to IpcDetailSetting.toChangePassword, the method shared with
 * PasswordChangeClickListener and PasswordChangeRowClickListener. The ButterKnife debouncing base
 * class ignores rapid repeat taps.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordChangeTextClickListener extends DebouncingOnClickListener {
    private final IpcDetailSetting ipcSetting;

    PasswordChangeTextClickListener(IpcDetailSetting_ViewBinding ipcDetailSetting_viewBinding, IpcDetailSetting ipcDetailSetting) {
        this.ipcBinding = ipcDetailSetting_viewBinding;
        this.ipcSetting = ipcDetailSetting;
    }

    @Override
    public void doClick(View v) {
        this.ipcSetting.toChangePassword();
    }

    final IpcDetailSetting_ViewBinding ipcBinding;
}

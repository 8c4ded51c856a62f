/*
 * Relays a tap to IpcDetailSetting.toChangePassword, the same method that
 * PasswordChangeClickListener and PasswordChangeTextClickListener invoke. The ButterKnife
 * debouncing base class ignores rapid repeat taps.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PasswordChangeRowClickListener extends DebouncingOnClickListener {
    private final IpcDetailSetting ipcSetting;

    PasswordChangeRowClickListener(IpcDetailSetting_ViewBinding ipcDetailSetting_viewBinding, IpcDetailSetting ipcDetailSetting) {
        this.ipcBinding = ipcDetailSetting_viewBinding;
        this.ipcSetting = ipcDetailSetting;
    }

    @Override
    public void doClick(View v) {
        this.ipcSetting.toChangePassword();
    }

    final IpcDetailSetting_ViewBinding ipcBinding;
}

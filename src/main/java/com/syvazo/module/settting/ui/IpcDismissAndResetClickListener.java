/*
 * Handles a choice in the camera setting dialog by closing it and opening the Wi-Fi setting
 * dialog.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class IpcDismissAndResetClickListener implements View.OnClickListener {
    final IPCFragment fragment;

    IpcDismissAndResetClickListener(IPCFragment iPCFragment) {
        this.fragment = iPCFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.settingDialog.dismiss();
        // settingDialog must be non-null when this runs; clearing it records that no setting
        // dialog is open.
        this.fragment.settingDialog = null;
        this.fragment.showWifiSettingDialog();
    }
}

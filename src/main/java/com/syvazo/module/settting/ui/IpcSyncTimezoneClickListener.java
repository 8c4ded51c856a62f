/*
 * Closes the camera setting dialog, then has the fragment sync the camera's timezone.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class IpcSyncTimezoneClickListener implements View.OnClickListener {
    final IPCFragment fragment;

    IpcSyncTimezoneClickListener(IPCFragment iPCFragment) {
        this.fragment = iPCFragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.settingDialog.dismiss();
        // settingDialog must be set when this runs; it is nulled after dismissal so no dialog is
        // marked open.
        this.fragment.settingDialog = null;
        this.fragment.syncTimezone();
    }
}

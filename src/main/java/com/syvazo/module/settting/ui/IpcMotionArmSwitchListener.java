/*
 * When the motion arm switch changes and the device is ready, it shows a progress dialog and
 * starts ArmMotionTask on a new thread with the new state.
 */
package com.syvazo.module.settting.ui;

import android.app.ProgressDialog;

import com.syvazo.ui.OnStateSwitchedListener;
import com.syvazo.util.StringResUtils;

class IpcMotionArmSwitchListener implements OnStateSwitchedListener {
    final IPCFragment fragment;

    IpcMotionArmSwitchListener(IPCFragment iPCFragment) {
        this.fragment = iPCFragment;
    }

    @Override
    public void onStateSwitched(boolean arm) {
        // Before the device is ready the toggle is ignored, and nothing is sent.
        if (this.fragment.deviceReady) {
            // The dialog is indeterminate and cannot be cancelled; it is kept on the fragment.
            this.fragment.progressDialog = ProgressDialog.show(this.fragment, "", StringResUtils.getLocalizedString("Please wait"), true, false);
            new Thread(new ArmMotionTask(this, arm)).start();
        }
    }
}

/*
 * Camera session listener for the access-point setup step: when the session reports state 4 it
 * posts ShowWifiListTask to open the Wi-Fi list for the given camera data.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.IPCData;
import com.hichip.callback.ICameraIOSessionCallback;
import com.hichip.control.HiCamera;

class ApIpcSessionCallback implements ICameraIOSessionCallback {

    final ApStepIpcFragment fragment;
    private final IPCData ipcData;


    ApIpcSessionCallback(ApStepIpcFragment fragment, IPCData ipcData) {
        this.fragment = fragment;
        this.ipcData = ipcData;
    }

    @Override
    public void receiveSessionState(HiCamera hiCamera, int i) {
        if (i == 4) {
            // Posted through runOnUiThread so the fragment work runs on the main thread whatever
            // thread delivers this callback.
            this.fragment.getDelegateActivity().runOnUiThread(new ShowWifiListTask(this,ipcData));
        }
    }

    @Override
    public void receiveIOCtrlData(HiCamera hiCamera, int i, byte[] bytes, int i1) {

    }
}

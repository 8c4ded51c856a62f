/*
 * Runs on the UI thread once the camera session reaches the wanted state: it closes the setup
 * step's loading view, builds a WifiListFragment carrying the camera data, and adds it through the
 * main activity.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.model.IPCData;
import com.syvazo.ui.WifiListFragment;

/**
 * The session callback is kept so the task can reach the setup-step fragment through it.
 */
class ShowWifiListTask implements Runnable {

    final ApIpcSessionCallback sessionCallback;
    private final IPCData ipcData;

    ShowWifiListTask(ApIpcSessionCallback sessionCallback, IPCData ipcData) {
        this.sessionCallback = sessionCallback;
        this.ipcData = ipcData;
    }

    @Override
    public void run() {
        sessionCallback.fragment.closeTimeOutLoadinFramgmentWithErrorAlert();
        // The first argument is fixed to false; the second copies isAdd from the setup step's
        // arguments, false when the key is missing.
        WifiListFragment fragment = WifiListFragment.newInstance(false,sessionCallback.fragment.getArguments().getBoolean("isAdd"));
        fragment.setIpcData(ipcData);
        sessionCallback.fragment.getMainActivity().addCommonFragment(fragment);
    }
}

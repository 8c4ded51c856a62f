/*
 * Runnable that shows the given IPCXiaoHeiWifiSetting's dialog when run, unless its data reports a
 * connection.
 */
package com.syvazo.ui;

class ConnectCheckRunnable implements Runnable {
    final IPCXiaoHeiWifiSetting wifiSetting;

    ConnectCheckRunnable(IPCXiaoHeiWifiSetting wifiSetting) {
        this.wifiSetting = wifiSetting;
    }

    @Override
    public void run() {
        if (!wifiSetting.data.isConnect()) {
            wifiSetting.showDialog();
        }
    }
}

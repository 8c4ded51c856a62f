/*
 * Closes loading and shows a connect-failure dialog with retry, reset and Later actions. It wires
 * ConnectFailOkListener, ConnectFailResetListener and ConnectFailCancelListener, and each of them
 * reaches the screen through this runnable's setting field.
 */
package com.syvazo.ui;

import com.syvazo.module.settting.ui.AlertDialogV2;
import com.syvazo.nova.R;

class ShowConnectFailRunnable implements Runnable{
    final IPCXiaoHeiWifiSetting setting;

    ShowConnectFailRunnable(IPCXiaoHeiWifiSetting setting) {
        this.setting = setting;
    }

    @Override
    public void run() {
        setting.closeLoadingFragment();
        // While a dialog is still showing, nothing new is built, so repeated failures do not stack
        // dialogs. A new dialog is made only when the field is null or its dialog is hidden.
        if (setting.dialog == null || !setting.dialog.isShowing()) {
            setting.dialog = AlertDialogV2.createBuilder(setting.getDelegateActivity()).setOk(setting.getResources().getString(R.string.offline_retry)).setOkV2(setting.getResources().getString(R.string.ipc_reset)).setCancel("Later").setAutoDissmiss(true).setContent(setting.getResources()
                    .getString(R.string.ipc_connect_fail)).setOKListener(new ConnectFailOkListener(this)).setOKV2Listener(new ConnectFailResetListener(this)).preBuilder();
            setting.dialog.setCancel(new ConnectFailCancelListener(this));
            setting.dialog.show();
        }
    }
}

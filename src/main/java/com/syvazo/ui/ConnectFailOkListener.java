/*
 * Retry action of the connect-failure dialog: shows loading mode 1, arms the connect timeout, then
 * starts a new camera connection.
 */
package com.syvazo.ui;

import com.syvazo.module.settting.ui.AlertDialogOkListener;

class ConnectFailOkListener implements AlertDialogOkListener {
    final ShowConnectFailRunnable outer;

    ConnectFailOkListener(ShowConnectFailRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onOkClick() {
        outer.setting.showLoadingFragment(1);
        // The timeout is armed before connect is called.
        outer.setting.startConnectTimeout();
        outer.setting.data.getCamera().connect();
    }
}

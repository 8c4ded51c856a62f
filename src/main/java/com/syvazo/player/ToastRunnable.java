/*
 * Shows a message in a dialog with an OK button, built from the player's activity.
 * CameraPlayer.showToast posts it to the UI thread.
 */
package com.syvazo.player;

import com.syvazo.module.settting.ui.CustomAlertDialog;

class ToastRunnable implements Runnable {

    final CameraPlayer player;
    private final String msg;

    ToastRunnable(CameraPlayer player, String msg) {
        this.player = player;
        this.msg = msg;
    }

    @Override
    public void run() {
        CustomAlertDialog.createBuilder(player.mActivity)
                .setOk("OK")
                .setContent(msg)
                .preBuilder().show();
    }

}

/*
 * A Runnable that shows the player's fixed message telling the user to restart the smart camera.
 */
package com.syvazo.player;

class ShowToastRunnable implements Runnable {
    final CameraPlayer player;

    ShowToastRunnable(CameraPlayer player) {
        super();
        this.player = player;
    }


    @Override
    public void run() {
        player.showToast("Finish setting, please restart your smart camera.");
    }
}

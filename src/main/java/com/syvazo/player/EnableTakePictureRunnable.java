/*
 * On a run while firstSnapshot is set, marks the player connected and turns on the renderer's
 * picture taking. Clearing the flag makes later runs do nothing.
 */
package com.syvazo.player;

class EnableTakePictureRunnable implements Runnable {
    final CameraPlayer player;

    EnableTakePictureRunnable(CameraPlayer player) {
        super();
        this.player = player;
    }


    @Override
    public void run() {
        if (player.firstSnapshot) {
            player.connected = true;
            player.firstSnapshot = false;
            player.renderer.setTakePicture(true);
        }
    }
}

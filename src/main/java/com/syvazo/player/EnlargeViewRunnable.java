/*
 * Grows the player's surface view by 10% on each run, so a 1000x750 view becomes 1100x825.
 */
package com.syvazo.player;

import android.widget.FrameLayout;

class EnlargeViewRunnable implements Runnable {

    final CameraPlayer player;

    EnlargeViewRunnable(CameraPlayer player) {
        super();
        this.player = player;
    }


    @Override
    public void run() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) player.surfaceView.getLayoutParams();
        // Zero means no base size is stored yet, so the first run records the current size.
        // ShrinkViewRunnable reads the same fields as its lower limit.
        if (player.baseWidth == 0) {
            player.baseWidth = player.surfaceView.getWidth();

            player.baseHeight = player.surfaceView.getHeight();
        }

        lp.width = (int) (player.surfaceView.getWidth() * 1.1);
        lp.height = (int) (player.surfaceView.getHeight() * 1.1);

        player.surfaceView.setLayoutParams(lp);


    }
}

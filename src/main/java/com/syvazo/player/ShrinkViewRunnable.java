package com.syvazo.player;

import android.widget.FrameLayout;

class ShrinkViewRunnable implements Runnable {
    final CameraPlayer player;

    ShrinkViewRunnable(CameraPlayer player) {
        super();
        this.player = player;

    }


    @Override
    public void run() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) player.surfaceView.getLayoutParams();


        // baseWidth and baseHeight hold the view's first width and height. Zero means nothing is
        // recorded yet, so the first run stores them.
        if (player.baseWidth == 0) {
            player.baseWidth = player.surfaceView.getWidth();
            player.baseHeight = player.surfaceView.getHeight();
        }

        // Example with recorded width 1000: at 1210 wide, 90% is 1089, above 1000, so the view
        // returns to the recorded size. At 1000 wide it goes to 900.
        if (player.surfaceView.getWidth() * 0.9 > player.baseWidth) {
            lp.width = player.baseWidth;
            lp.height = player.baseHeight;

        } else {
            lp.width = (int) (player.surfaceView.getWidth() * 0.9);
            lp.height = (int) (player.surfaceView.getHeight() * 0.9);

        }
        player.surfaceView.setLayoutParams(lp);
    }
}

/*
 * Shrinks the view by 10% on each run, down to the monitor's zoomBaseWidth and zoomBaseHeight.
 * With no base width recorded (zero), it does nothing.
 */
package com.syvazo.player;

import android.opengl.GLSurfaceView;
import android.widget.FrameLayout;

class ResizeLiveViewRunnable implements Runnable {
    final MyLiveViewGLMonitor monitor;
    private final GLSurfaceView view;

    ResizeLiveViewRunnable(MyLiveViewGLMonitor monitor, GLSurfaceView v) {
        super();
        this.monitor = monitor;
        this.view = v;
    }


    @Override
    public void run() {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();

        if (monitor.zoomBaseWidth != 0) {

            // The base is compared with 90% of the layout width, not the measured width. With
            // lp.width 1000 and a base of 920, 920 >= 900, so the view snaps to the base size.
            if (monitor.zoomBaseWidth >= lp.width * 0.9) {

                lp.width = monitor.zoomBaseWidth;
                lp.height = monitor.zoomBaseHeight;

            } else {
                lp.width = (int) (view.getWidth() * 0.9);
                lp.height = (int) (view.getHeight() * 0.9);
            }
            view.setLayoutParams(lp);
        }
    }
}

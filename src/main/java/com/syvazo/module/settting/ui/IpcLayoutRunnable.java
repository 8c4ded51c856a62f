/*
 * Resizes the video GL view for one of two layout modes and sets which bars around it are visible.
 * Mode 2 fills the whole display and hides the common bar. Mode 1 keeps full width at a 4:3 height
 * and shows the common bar. Any other mode changes nothing.
 */
package com.syvazo.module.settting.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

class IpcLayoutRunnable implements Runnable {
    final IPCFragment fragment;
    /**
     * Layout choice, 1 or 2; run ignores every other value.
     */
    private final int mode;

    IpcLayoutRunnable(IPCFragment iPCFragment, int i) {
        this.fragment = iPCFragment;
        this.mode = i;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams layoutParams;
        // Full-screen mode: width and height both come from the default display's metrics, and the
        // control flipper is always shown.
        if (this.mode == 2) {
            DisplayMetrics dm = new DisplayMetrics();
            this.fragment.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            // The cast assumes the GL view's parent is a FrameLayout; any other parent type throws
            // ClassCastException.
            layoutParams = (FrameLayout.LayoutParams) this.fragment.glView.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = screenHeight;
            this.fragment.glView.setLayoutParams(layoutParams);
            // Both modes put the view back at the top-left corner.
            this.fragment.glView.setX(0.0f);
            this.fragment.glView.setY(0.0f);
            this.fragment.commonBar.setVisibility(View.GONE);
            this.fragment.ipcControlFlipper.setVisibility(View.VISIBLE);
        } else if (this.mode == 1) {
            DisplayMetrics dm = new DisplayMetrics();
            this.fragment.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            layoutParams = (FrameLayout.LayoutParams) this.fragment.glView.getLayoutParams();
            layoutParams.width = screenWidth;
            // Height is three quarters of the width. For example, 1080 pixels wide gives 810 high,
            // and integer division drops any remainder.
            layoutParams.height = (screenWidth * 3) / 4;
            this.fragment.glView.setLayoutParams(layoutParams);
            this.fragment.glView.setX(0.0f);
            this.fragment.glView.setY(0.0f);
            this.fragment.commonBar.setVisibility(View.VISIBLE);
            // In this mode the controls appear only once the device is ready.
            if (this.fragment.deviceReady) {
                this.fragment.ipcControlFlipper.setVisibility(View.VISIBLE);
            } else {
                this.fragment.ipcControlFlipper.setVisibility(View.GONE);
            }
        }
    }
}

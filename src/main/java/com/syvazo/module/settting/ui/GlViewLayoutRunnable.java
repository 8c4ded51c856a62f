/*
 * Resizes the video view and toggles the common bar and control flipper for a display mode. Mode 2
 * fills the whole screen and hides the bar. Mode 1 spans the screen width at a 4:3 ratio and shows
 * the bar. Any other mode value changes nothing.
 */
package com.syvazo.module.settting.ui;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Lays out glView for the given mode in {@link NewIPCFragment}.
 */
class GlViewLayoutRunnable implements Runnable {
   final NewIPCFragment fragment;
   private final int mode;

   GlViewLayoutRunnable(NewIPCFragment fragment, final int mode) {
     this.fragment = fragment;
     this.mode = mode;
   }

   @Override
   public void run() {
     if (mode == 2) {
       DisplayMetrics dm = new DisplayMetrics();
       // widthPixels and heightPixels give the default display's size in pixels, which becomes the
       // view's size.
       fragment.getWindowManager().getDefaultDisplay().getMetrics(dm);

       int screenWidth = dm.widthPixels;
       int screenHeight = dm.heightPixels;


       FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fragment.glView.getLayoutParams();
       lp.width = screenWidth;
       lp.height = screenHeight;
       fragment.glView.setLayoutParams(lp);
       // The view is moved back to the origin so that the new size starts at the top-left corner.
       fragment.glView.setX(0);
       fragment.glView.setY(0);

       // Full screen always shows the control flipper, whether or not the player is connected.
       fragment.commonBar.setVisibility(View.GONE);
       fragment.ipcControlFlipper.setVisibility(View.VISIBLE);
     } else if (mode == 1) {
       DisplayMetrics dm = new DisplayMetrics();
       fragment.getWindowManager().
           getDefaultDisplay().getMetrics(dm);

       int screenWidth = dm.widthPixels;
       int screenHeight = dm.heightPixels;

       // keep a 4:3 aspect ratio
       FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) fragment.glView.getLayoutParams();
       lp.width = screenWidth;
       // Example: a 1080-pixel-wide screen gives 1080x810; integer division truncates, so a width
       // of 1082 gives 811.
       lp.height = screenWidth * 3 / 4;
       fragment.glView.setLayoutParams(lp);
       fragment.glView.setX(0);
       fragment.glView.setY(0);
       fragment.commonBar.setVisibility(View.VISIBLE);
       // In this mode the flipper is shown only while the player is connected, which matches what
       // ConnectSuccessRunnable does once a connection succeeds.
       if (fragment.player.isConnect()) {
         fragment.ipcControlFlipper.setVisibility(View.VISIBLE);
       } else {
         fragment.ipcControlFlipper.setVisibility(View.GONE);
       }

     }

   }
 }

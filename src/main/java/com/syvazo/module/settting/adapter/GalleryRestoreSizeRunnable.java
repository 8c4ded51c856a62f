/*
 * Steps a GLSurfaceView back toward the size GalleryEnlargeRunnable recorded, 10% per run; it does
 * nothing while no size is recorded (originalWidth is 0).
 */
package com.syvazo.module.settting.adapter;

import android.opengl.GLSurfaceView;
import android.widget.FrameLayout;

class GalleryRestoreSizeRunnable implements Runnable {
    private final GLSurfaceView glView;
    final GalleryAdapter galleryAdapter;

    GalleryRestoreSizeRunnable(final GalleryAdapter galleryAdapter, final GLSurfaceView glView) {
        this.galleryAdapter = galleryAdapter;
        this.glView = glView;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.glView.getLayoutParams();
        if (this.galleryAdapter.originalWidth != 0) {
            // Shrink by 10% but never below the remembered original size
            if (((double) this.galleryAdapter.originalWidth) >= ((double) layoutParams.width) * 0.9d) {
                layoutParams.width = this.galleryAdapter.originalWidth;
                layoutParams.height = this.galleryAdapter.originalHeight;
            } else {
                layoutParams.width = (int) (((double) this.glView.getWidth()) * 0.9d);
                layoutParams.height = (int) (((double) this.glView.getHeight()) * 0.9d);
            }
            this.glView.setLayoutParams(layoutParams);
        }
    }
}

/*
 * Grows a GLSurfaceView by 10% in each dimension per run, recording its size before the first
 * growth so that GalleryRestoreSizeRunnable can shrink it back. The parent must supply
 * FrameLayout.LayoutParams, or the cast fails.
 */
package com.syvazo.module.settting.adapter;

import android.opengl.GLSurfaceView;
import android.widget.FrameLayout;

class GalleryEnlargeRunnable implements Runnable {
    private final GLSurfaceView glView;
    final GalleryAdapter galleryAdapter;

    GalleryEnlargeRunnable(final GalleryAdapter galleryAdapter, final GLSurfaceView glView) {
        this.galleryAdapter = galleryAdapter;
        this.glView = glView;
    }

    @Override
    public void run() {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.glView.getLayoutParams();
        // Remember the original size before the first enlargement
        if (this.galleryAdapter.originalWidth == 0) {
            this.galleryAdapter.originalWidth = this.glView.getWidth();
            this.galleryAdapter.originalHeight = this.glView.getHeight();
        }
        // Growth is based on the measured size, not the stored params: 1000x600 becomes 1100x660,
        // then 1210x726.
        layoutParams.width = (int) (((double) this.glView.getWidth()) * 1.1d);
        layoutParams.height = (int) (((double) this.glView.getHeight()) * 1.1d);
        this.glView.setLayoutParams(layoutParams);
    }
}

/*
 * Acts once per firstPlay: the first run marks the adapter connected and asks the renderer for a
 * picture, then clears firstPlay so that later runs do nothing.
 */
package com.syvazo.module.settting.adapter;

class GalleryTakePictureRunnable implements Runnable {
    final GalleryAdapter galleryAdapter;

    GalleryTakePictureRunnable(final GalleryAdapter galleryAdapter) {
        this.galleryAdapter = galleryAdapter;
    }

    @Override
    public void run() {
        if (this.galleryAdapter.firstPlay) {
            this.galleryAdapter.connected = true;
            this.galleryAdapter.firstPlay = false;
            this.galleryAdapter.renderer.setTakePicture(true);
        }
    }
}

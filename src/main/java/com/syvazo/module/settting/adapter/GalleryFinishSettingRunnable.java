/*
 * Tells the user to restart the camera, stops current playback and clears the playing row before
 * redrawing.
 */
package com.syvazo.module.settting.adapter;

class GalleryFinishSettingRunnable implements Runnable {
    final GalleryAdapter galleryAdapter;

    GalleryFinishSettingRunnable(final GalleryAdapter galleryAdapter) {
        this.galleryAdapter = galleryAdapter;
    }

    @Override
    public void run() {
        galleryAdapter.showToast("Finish setting, please restart your smart camera.");
        galleryAdapter.toStopCurrent();
        // -1 matches no row, so the next play click on any row reaches toClickPlayIPC.
        galleryAdapter.currentPlayPosition = -1;
        galleryAdapter.notifyDataSetChanged();
    }
}

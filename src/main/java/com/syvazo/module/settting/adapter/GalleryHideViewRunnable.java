package com.syvazo.module.settting.adapter;

import android.view.View;

class GalleryHideViewRunnable implements Runnable {
    final GalleryDeviceStatusListener deviceListener;
    private final View view;

    GalleryHideViewRunnable(final GalleryDeviceStatusListener deviceStatusListener, final View view) {
        this.deviceListener = deviceStatusListener;
        this.view = view;
    }

    @Override
    public void run() {
        // Also hides the preview of the holder stored under "holder" in holders. That entry must
        // be set before status 100 arrives.
        this.view.clearAnimation();
        this.view.setVisibility(View.GONE);
        this.deviceListener.galleryAdapter.holders.get("holder").ipcPreview.setVisibility(View.GONE);
    }
}

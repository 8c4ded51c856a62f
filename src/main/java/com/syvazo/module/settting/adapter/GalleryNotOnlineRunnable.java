/*
 * Runs when the device reports it is not online: it resets the adapter's current status, redraws
 * the list, then shows the ipc_not_online string as a toast.
 */
package com.syvazo.module.settting.adapter;

import com.syvazo.nova.R;

class GalleryNotOnlineRunnable implements Runnable {
    final GalleryDeviceStatusListener deviceListener;

    GalleryNotOnlineRunnable(final GalleryDeviceStatusListener deviceStatusListener) {
        this.deviceListener = deviceStatusListener;
    }

    @Override
    public void run() {
        this.deviceListener.galleryAdapter.toResetCurrentStatus();
        this.deviceListener.galleryAdapter.notifyDataSetChanged();
        this.deviceListener.galleryAdapter.showToast(this.deviceListener.galleryAdapter.mActivity.getResources().getString(R.string.ipc_not_online));
    }
}

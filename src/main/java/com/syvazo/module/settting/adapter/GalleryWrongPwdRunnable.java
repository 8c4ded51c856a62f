/*
 * After a wrong password, resets the current status before redrawing, so the list shows the reset,
 * then shows the ipc_wrong_pwd string as a toast.
 */
package com.syvazo.module.settting.adapter;

import com.syvazo.nova.R;

class GalleryWrongPwdRunnable implements Runnable {
    final GalleryAdapter galleryAdapter;

    GalleryWrongPwdRunnable(final GalleryAdapter galleryAdapter) {
        this.galleryAdapter = galleryAdapter;
    }

    @Override
    public void run() {
        galleryAdapter.toResetCurrentStatus();
        galleryAdapter.notifyDataSetChanged();
        galleryAdapter.showToast(galleryAdapter.mActivity.getResources().getString(R.string.ipc_wrong_pwd));
    }
}

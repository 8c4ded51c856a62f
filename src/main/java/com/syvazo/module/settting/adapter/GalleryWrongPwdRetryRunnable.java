/*
 * After a wrong password, resets the adapter, redraws the list and shows the ipc_wrong_pwd string
 * as a toast; it must run on the UI thread.
 */
package com.syvazo.module.settting.adapter;

import com.syvazo.nova.R;

class GalleryWrongPwdRetryRunnable implements Runnable {
    final GalleryAdapter galleryAdapter;

    GalleryWrongPwdRetryRunnable(final GalleryAdapter galleryAdapter) {
        this.galleryAdapter = galleryAdapter;
    }

    @Override
    public void run() {
        this.galleryAdapter.toResetCurrentStatus();
        this.galleryAdapter.notifyDataSetChanged();
        this.galleryAdapter.showToast(this.galleryAdapter.mActivity.getResources().getString(R.string.ipc_wrong_pwd));
    }
}

/*
 * Handles a tap on a gallery row's play control. Without the storage and audio permissions it asks
 * for them and stops. Otherwise it records user activity and starts the tapped row's camera unless
 * that row is already the playing one. It then slides the row's control flipper to its second
 * child.
 */
package com.syvazo.module.settting.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.syvazo.nova.R;
import com.syvazo.util.AppUtils;

class GalleryPlayClickListener implements View.OnClickListener {
    final GalleryAdapter galleryAdapter;
    private final int position;
    private final GalleryAdapter.ViewHolder holder;

    GalleryPlayClickListener(final GalleryAdapter galleryAdapter, final int position, final GalleryAdapter.ViewHolder holder) {
        this.galleryAdapter = galleryAdapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // WRITE_EXTERNAL_STORAGE is checked only on Marshmallow and up, while
        // READ_EXTERNAL_STORAGE and RECORD_AUDIO are checked on every version; a result other than
        // 0 (PERMISSION_GRANTED) for any of them blocks playback.
        if ((AppUtils.isMarshmallow() && ContextCompat.checkSelfPermission(galleryAdapter.mActivity, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) || ((ContextCompat
                .checkSelfPermission(galleryAdapter.mActivity, "android.permission.READ_EXTERNAL_STORAGE") != 0) || ContextCompat
                .checkSelfPermission(galleryAdapter.mActivity, "android.permission.RECORD_AUDIO") != 0)) {
            this.galleryAdapter.requestCameraPermission();
            return;
        }
        this.galleryAdapter.onUserAction();
        // Tapping the row that is already playing skips the connect call but still flips the
        // controls.
        if (this.galleryAdapter.currentPlayPosition != this.position) {
            this.galleryAdapter.toClickPlayIPC(this.position, this.holder);
        }
        AnimationUtils.loadAnimation(this.galleryAdapter.mActivity, R.anim.slide_out_left).setFillAfter(true);
        this.holder.ipcControlFlipper.setInAnimation(AnimationUtils.loadAnimation(this.galleryAdapter.mActivity, R.anim.slide_in_left));
        this.holder.ipcControlFlipper.setOutAnimation(AnimationUtils.loadAnimation(this.galleryAdapter.mActivity, R.anim.slide_out_left));
        this.holder.ipcControlFlipper.setDisplayedChild(1);
    }
}

/*
 * Tells the adapter of user activity, then slides the row's control flipper left to its third
 * panel. A click while the adapter's connected flag is false does nothing.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.syvazo.nova.R;

/**
 * Moves the row's flipper to child 2, but only while connected is set.
 */
class GalleryShowMovePanelClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    private final GalleryAdapter.ViewHolder holder;

    GalleryShowMovePanelClickListener(GalleryAdapter adapter, GalleryAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View view) {
        if (this.adapter.connected) {
            adapter.onUserAction();
            AnimationUtils.loadAnimation(this.adapter.mActivity, R.anim.slide_out_left).setFillAfter(true);
            // Uses the same left-slide pair as the move to index 3, so both forward moves animate
            // in one direction.
            this.holder.ipcControlFlipper.setInAnimation(AnimationUtils.loadAnimation(this.adapter.mActivity, R.anim.slide_in_left));
            this.holder.ipcControlFlipper.setOutAnimation(AnimationUtils.loadAnimation(this.adapter.mActivity, R.anim.slide_out_left));
            // Index 2 is the third child; with fewer than three children, ViewAnimator wraps the
            // index to 0.
            this.holder.ipcControlFlipper.setDisplayedChild(2);
        }
    }
}

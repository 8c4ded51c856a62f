/*
 * Brings a gallery row's control flipper to its second panel with right-slide animations after
 * telling the adapter of user activity. A click while the adapter is not connected does nothing.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.syvazo.nova.R;

/**
 * Same move to child 1 as the second-panel listener, but only while connected is set.
 */
class GalleryConditionalRightSlideClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    private final GalleryAdapter.ViewHolder holder;

    GalleryConditionalRightSlideClickListener(GalleryAdapter adapter, GalleryAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View view) {
        if (this.adapter.connected) {
            adapter.onUserAction();
            AnimationUtils.loadAnimation(this.adapter.mActivity, R.anim.slide_out_left).setFillAfter(true);
            // The right-slide pair is the reverse of the left-slide pair used for the moves to
            // indexes 2 and 3, so this move animates the other way.
            this.holder.ipcControlFlipper.setInAnimation(AnimationUtils.loadAnimation(this.adapter.mActivity, R.anim.slide_in_right));
            this.holder.ipcControlFlipper.setOutAnimation(AnimationUtils.loadAnimation(this.adapter.mActivity, R.anim.slide_out_right));
            // Index 1 is the second child; the main-panel listener uses 0.
            this.holder.ipcControlFlipper.setDisplayedChild(1);
        }
    }
}

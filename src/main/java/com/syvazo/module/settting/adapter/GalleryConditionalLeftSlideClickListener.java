/*
 * Sends a gallery row's control flipper to its fourth panel with left-slide animations, after
 * telling the adapter of user activity. A click while the adapter is not connected does nothing.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.syvazo.nova.R;

/**
 * Moves the row's flipper to child 3 with left-slide animations, but only while
 * connected is set.
 */
class GalleryConditionalLeftSlideClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    private final GalleryAdapter.ViewHolder holder;

    GalleryConditionalLeftSlideClickListener(GalleryAdapter adapter, GalleryAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View view) {
        if (this.adapter.connected) {
            adapter.onUserAction();
            AnimationUtils.loadAnimation(this.adapter.mActivity, R.anim.slide_out_left).setFillAfter(true);
            // The in and out animations must be set before setDisplayedChild, because the flipper
            // uses whichever ones are set at the moment the child changes.
            this.holder.ipcControlFlipper.setInAnimation(AnimationUtils.loadAnimation(this.adapter.mActivity, R.anim.slide_in_left));
            this.holder.ipcControlFlipper.setOutAnimation(AnimationUtils.loadAnimation(this.adapter.mActivity, R.anim.slide_out_left));
            // ViewAnimator wraps an index that is too large to 0, so with only three children this
            // shows the first panel.
            this.holder.ipcControlFlipper.setDisplayedChild(3);
        }
    }
}

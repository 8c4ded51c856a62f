/*
 * Moves a gallery row's control flipper to its second panel with right-slide animations after
 * telling the adapter of user activity, whether or not the adapter is connected.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.syvazo.nova.R;

class GalleryShowSecondPanelClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    private final GalleryAdapter.ViewHolder holder;

    GalleryShowSecondPanelClickListener(GalleryAdapter adapter, GalleryAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View view) {
        adapter.onUserAction();
        AnimationUtils.loadAnimation(this.adapter.mActivity, R.anim.slide_out_left).setFillAfter(true);
        this.holder.ipcControlFlipper.setInAnimation(AnimationUtils.loadAnimation(this.adapter.mActivity, R.anim.slide_in_right));
        this.holder.ipcControlFlipper.setOutAnimation(AnimationUtils.loadAnimation(this.adapter.mActivity, R.anim.slide_out_right));
        // Makes the same move as GalleryConditionalRightSlideClickListener, but without that
        // listener's connected check.
        this.holder.ipcControlFlipper.setDisplayedChild(1);
    }
}

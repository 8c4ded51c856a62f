/*
 * Brings a gallery row's control flipper back to its first panel with right-slide animations after
 * telling the adapter of user activity. Unlike the listeners that check the connection, this one
 * works even when the adapter is not connected.
 */
package com.syvazo.module.settting.adapter;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.syvazo.nova.R;

class GalleryShowMainPanelClickListener implements View.OnClickListener {
    final GalleryAdapter adapter;
    private final GalleryAdapter.ViewHolder holder;

    GalleryShowMainPanelClickListener(GalleryAdapter adapter, GalleryAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public void onClick(View view) {
        adapter.onUserAction();
        AnimationUtils.loadAnimation(this.adapter.mActivity, R.anim.slide_out_left).setFillAfter(true);
        this.holder.ipcControlFlipper.setInAnimation(AnimationUtils.loadAnimation(this.adapter.mActivity, R.anim.slide_in_right));
        this.holder.ipcControlFlipper.setOutAnimation(AnimationUtils.loadAnimation(this.adapter.mActivity, R.anim.slide_out_right));
        // Child 0 is the first panel, so this returns the row from whichever panel it is showing.
        this.holder.ipcControlFlipper.setDisplayedChild(0);
    }
}

package com.syvazo.module.settting.adapter;

import android.opengl.GLSurfaceView;

import java.util.TimerTask;

/**
 * Runs on the Timer thread. The first child of ipcView must be a GLSurfaceView, or the cast
 * throws.
 */
class ViewRecordTask extends TimerTask {
    final ViewRecordTouchListener outer;
    private final GalleryAdapter.ViewHolder holder;
    ViewRecordTask(ViewRecordTouchListener viewRecordTouchListener, GalleryAdapter.ViewHolder viewHolder) {

        outer = viewRecordTouchListener;

        holder = viewHolder;

    }

    @Override
    public void run() {

        outer.adapter.zoomOut((GLSurfaceView) holder.ipcView.getChildAt(0));


    }
}

package com.syvazo.module.settting.adapter;

import android.opengl.GLSurfaceView;

import java.util.TimerTask;

/**
 * Runs on the Timer thread. The first child of ipcView must be a GLSurfaceView, or the cast
 * throws.
 */
class ViewCaptureTask extends TimerTask {
    final ViewCaptureTouchListener outer;
    private final GalleryAdapter.ViewHolder holder;
    ViewCaptureTask(ViewCaptureTouchListener viewCaptureTouchListener, GalleryAdapter.ViewHolder viewHolder) {

        outer = viewCaptureTouchListener;

        holder = viewHolder;

    }

    @Override
    public void run() {

        outer.adapter.zoomIn((GLSurfaceView) holder.ipcView.getChildAt(0));


    }
}

/*
 * Timer task that zooms a gallery row out. Each run calls the adapter's zoomOut with the first
 * child of the row's ipcView, cast to GLSurfaceView.
 */
package com.syvazo.module.settting.adapter;

import android.opengl.GLSurfaceView;

import java.util.TimerTask;

class GalleryZoomOutTask extends TimerTask {
    final GalleryZoomOutTouchListener outer;
    private final GalleryAdapter.ViewHolder holder;
    GalleryZoomOutTask(GalleryZoomOutTouchListener viewRecordTouchListener, GalleryAdapter.ViewHolder viewHolder) {

        outer = viewRecordTouchListener;

        holder = viewHolder;

    }

    @Override
    public void run() {

        // Runs on the Timer's background thread, not the UI thread. The cast throws if child 0 is
        // not a GLSurfaceView.
        outer.adapter.zoomOut((GLSurfaceView) holder.ipcView.getChildAt(0));


    }
}

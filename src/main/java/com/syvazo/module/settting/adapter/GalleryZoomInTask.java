/*
 * Timer task that zooms a gallery row in. Each run calls the adapter's zoomIn with the first child
 * of the row's ipcView, cast to GLSurfaceView.
 */
package com.syvazo.module.settting.adapter;

import android.opengl.GLSurfaceView;

import java.util.TimerTask;

class GalleryZoomInTask extends TimerTask {
    final GalleryZoomInTouchListener outer;
    private final GalleryAdapter.ViewHolder holder;
    GalleryZoomInTask(GalleryZoomInTouchListener viewCaptureTouchListener, GalleryAdapter.ViewHolder viewHolder) {

        outer = viewCaptureTouchListener;

        holder = viewHolder;

    }

    @Override
    public void run() {

        // Runs on the Timer's background thread, not the UI thread. The cast throws if child 0 is
        // not a GLSurfaceView.
        outer.adapter.zoomIn((GLSurfaceView) holder.ipcView.getChildAt(0));


    }
}

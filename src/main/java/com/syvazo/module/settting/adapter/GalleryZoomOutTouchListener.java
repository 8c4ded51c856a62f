/*
 * Drives press-and-hold zoom-out for a gallery row. A press dims the button and stores a new
 * Timer, running GalleryZoomOutTask, in the adapter's shared timer field. Release or cancel
 * restores full alpha, cancels that field's timer and clears it.
 */
package com.syvazo.module.settting.adapter;

import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

/**
 * While held, calls zoomOut every 200 ms, the first at once. Release stops the repeats.
 */
class GalleryZoomOutTouchListener implements View.OnTouchListener {
    final GalleryAdapter adapter;
    private final GalleryAdapter.ViewHolder holder;

    GalleryZoomOutTouchListener(GalleryAdapter galleryAdapter, GalleryAdapter.ViewHolder viewHolder) {

        adapter = galleryAdapter;

        holder = viewHolder;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        adapter.onUserAction();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                // Other press listeners on the adapter write the same timer field. Release stops
                // whichever timer the field holds at that moment.
                adapter.timer = new Timer();
                adapter.timer.schedule(new GalleryZoomOutTask(this, holder), 0, 200);

                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1f);
                adapter.timer.cancel();
                adapter.timer = null;

                break;

            default:
                break;
        }

        // Consuming ACTION_DOWN here makes the rest of the gesture, including the release, come to
        // this listener.
        return true;
    }
}

/*
 * Press-and-hold PTZ button. A press dims the view and stores a new Timer, running PtzPressTask67
 * (ptzControl(6)), in the adapter's shared timer field. Release or cancel restores alpha, cancels
 * and clears that field, and sends ptzControl(7) once.
 */
package com.syvazo.module.settting.adapter;

import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

class PtzPressListener67 implements View.OnTouchListener {
    final GalleryAdapter adapter;
    PtzPressListener67(GalleryAdapter galleryAdapter) {

        adapter = galleryAdapter;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        adapter.onUserAction();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                adapter.timer = new Timer();
                // repeat the command every 200 ms while pressed
                adapter.timer.schedule(new PtzPressTask67(this), 0, 200);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1f);
                // Expects the field to still hold a timer, normally the one set on this press's
                // ACTION_DOWN.
                adapter.timer.cancel();
                adapter.timer = null;
                adapter.ptzControl(7);

                break;

            default:
                break;
        }
        // Consuming the event keeps the release of the same press coming to this listener.
        return true;
    }
}

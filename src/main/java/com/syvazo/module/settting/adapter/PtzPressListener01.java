/*
 * Press-and-hold button that sends PTZ commands through the adapter. A press dims the view and
 * puts a new Timer running PtzPressTask01, which sends ptzControl(0), into the adapter's shared
 * timer field. Release or cancel restores full alpha, stops and clears that timer, and sends
 * ptzControl(1) once.
 */
package com.syvazo.module.settting.adapter;

import android.view.MotionEvent;
import android.view.View;

import java.util.Timer;

class PtzPressListener01 implements View.OnTouchListener {
    final GalleryAdapter adapter;
    PtzPressListener01(GalleryAdapter galleryAdapter) {

        adapter = galleryAdapter;

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        adapter.onUserAction();


        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setAlpha(0.5f);
                // Cancels any timer still held in the shared field, so it does not keep running
                // next to the new one.
                if (adapter.timer != null) {
                    adapter.timer.cancel();
                }
                adapter.timer = new Timer();
                // repeat the command every 200 ms while pressed
                adapter.timer.schedule(new PtzPressTask01(this), 0, 200);
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                v.setAlpha(1f);
                if (adapter.timer != null) {
                    adapter.timer.cancel();
                }
                adapter.timer = null;
                // Sent after cancel, so the timer schedules no further ptzControl(0) runs behind
                // this command.
                adapter.ptzControl(1);

                break;

            default:
                break;
        }

        return true;

    }
}

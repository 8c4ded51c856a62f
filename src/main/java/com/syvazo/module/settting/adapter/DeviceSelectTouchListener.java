package com.syvazo.module.settting.adapter;

import android.view.MotionEvent;
import android.view.View;

class DeviceSelectTouchListener implements View.OnTouchListener{
    final MyDeviceListAdapter adapter;
    private final int position;

    DeviceSelectTouchListener(MyDeviceListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Runs for every touch event, down, move and up alike, so the callback can fire several times
     * per tap.
     */
    public boolean onTouch(View view, MotionEvent event) {
        if(this.adapter.callBack != null) {
            this.adapter.callBack.onCurrentDeviceClick(this.position);
        }

        // Returning true consumes the touch, so the view's own click and check handling never
        // runs.
        return true;
    }
}

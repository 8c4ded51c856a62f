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
     * Receives every touch event but fires the callback only on the up event, once per tap.
     */
    public boolean onTouch(View view, MotionEvent event) {
        if(event.getActionMasked() == MotionEvent.ACTION_UP && this.adapter.callBack != null) {
            this.adapter.callBack.onCurrentDeviceClick(this.position);
        }

        // Returning true consumes the touch, so the view's own click and check handling never
        // runs.
        return true;
    }
}

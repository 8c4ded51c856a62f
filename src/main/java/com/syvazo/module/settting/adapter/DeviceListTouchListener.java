/*
 * On every touch, records that the next checkbox change comes from the user, for
 * DeviceCheckedChangeListener to consume.
 */
package com.syvazo.module.settting.adapter;

import android.view.MotionEvent;
import android.view.View;

class DeviceListTouchListener implements View.OnTouchListener{
    final MyDeviceListAdapter adapter;

    DeviceListTouchListener(MyDeviceListAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean onTouch(View view, MotionEvent event) {
        this.adapter.checkboxTouched = true;
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}

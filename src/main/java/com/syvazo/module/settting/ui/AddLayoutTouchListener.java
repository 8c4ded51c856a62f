/*
 * Gives the add layout pressed-state feedback by changing its alpha on touch events, without
 * taking the touch away from the view.
 */
package com.syvazo.module.settting.ui;

import android.view.MotionEvent;
import android.view.View;

class AddLayoutTouchListener implements View.OnTouchListener {
    final DeviceSettingFragment fragment;

    AddLayoutTouchListener(DeviceSettingFragment deviceSettingFragment) {
        this.fragment = deviceSettingFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The layout dims while pressed and restores on release or cancel.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.fragment.deviceManagementAddLayout.setAlpha(0.7f);
                // Every branch returns false, so the event is not consumed and the layout's own
                // click handling still receives the down and up; 0.7 is the pressed alpha and 1.0
                // is full opacity.
                return false;
            case MotionEvent.ACTION_UP:
                this.fragment.deviceManagementAddLayout.setAlpha(1.0f);
                return false;
            case MotionEvent.ACTION_CANCEL:
                this.fragment.deviceManagementAddLayout.setAlpha(1.0f);
                return false;
            default:
                return false;
        }
    }
}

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
        // 0, 1 and 3 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_CANCEL: the layout dims
        // while pressed and restores on release or cancel.
        switch (event.getAction()) {
            case 0:
                this.fragment.deviceManagementAddLayout.setAlpha(0.7f);
                // Returning false leaves the event unconsumed, so normal click handling still
                // runs.
                return false;
            case 1:
                this.fragment.deviceManagementAddLayout.setAlpha(1.0f);
                return false;
            case 3:
                this.fragment.deviceManagementAddLayout.setAlpha(1.0f);
                return false;
            default:
                return false;
        }
    }
}

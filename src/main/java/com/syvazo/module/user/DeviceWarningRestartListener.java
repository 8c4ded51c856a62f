package com.syvazo.module.user;

import android.os.Handler;

import com.syvazo.animation.OnStopListener;

/**
 * Waits 9 seconds (9 * 1000 ms) after the animation stops, then runs DeviceWarningRestartTask.
 */
class DeviceWarningRestartListener implements OnStopListener {
    final UserZoneFragment fragment;

    DeviceWarningRestartListener(UserZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStop() {
        new Handler().postDelayed(new DeviceWarningRestartTask(this), 9 * 1000);
    }
}

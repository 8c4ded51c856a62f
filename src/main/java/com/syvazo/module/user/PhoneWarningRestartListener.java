/*
 * When the phone warning animation stops, schedules PhoneWarningRestartTask 9 * 1000 = 9000 ms
 * later on the calling thread's looper.
 */
package com.syvazo.module.user;

import android.os.Handler;

import com.syvazo.animation.OnStopListener;

class PhoneWarningRestartListener implements OnStopListener {
    final UserZoneFragment fragment;

    PhoneWarningRestartListener(UserZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStop() {
        new Handler().postDelayed(new PhoneWarningRestartTask(this), 9 * 1000);
    }
}

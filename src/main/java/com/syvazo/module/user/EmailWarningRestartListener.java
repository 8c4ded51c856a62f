/*
 * When the email warning animation stops, schedules EmailWarningRestartTask 9 * 1000 = 9000 ms
 * later on the calling thread's looper.
 */
package com.syvazo.module.user;

import android.os.Handler;

import com.syvazo.animation.OnStopListener;

class EmailWarningRestartListener implements OnStopListener {
    final UserZoneFragment fragment;

    EmailWarningRestartListener(UserZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStop() {
        new Handler().postDelayed(new EmailWarningRestartTask(this), 9 * 1000);
    }
}

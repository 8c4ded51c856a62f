/*
 * When an animation stops, posts a DelayedStartRunnable that runs after 0x2328 ms (9000 ms), on
 * the looper of the thread that calls onStop.
 */
package com.syvazo.module.user;

import android.os.Handler;

import com.syvazo.animation.OnStopListener;

class DelayedStartStopListener implements OnStopListener {
    final UserZoneFragment fragment;

    DelayedStartStopListener(UserZoneFragment userzonefragment) {
        this.fragment = userzonefragment;
    }

    public void onStop() {
        (new Handler()).postDelayed(new DelayedStartRunnable(this), 0x2328L);
    }
}

package com.syvazo.module.user;

import android.os.Handler;

import com.syvazo.animation.OnStopListener;

/**
 * Waits 9 seconds (9 * 1000 ms) after the animation stops, then runs UserZoneHintAnimRunnable.
 */
class ThirdRestartOnStopListener implements OnStopListener {
    final UserZoneFragment fragment;

    ThirdRestartOnStopListener(UserZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStop() {
        new Handler().postDelayed(new UserZoneHintAnimRunnable(this), 9 * 1000);
    }
}

package com.syvazo.module.user;

import android.os.Handler;

import com.syvazo.animation.OnStopListener;

/**
 * Each time the phone warning flash stops, it is restarted 9 seconds (9 * 1000 ms) later.
 */
class PlaybackRestartOnStopListener implements OnStopListener {
    final UserZoneFragment fragment;

    PlaybackRestartOnStopListener(UserZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStop() {
        new Handler().postDelayed(new PlaybackRestartTask(this), 9 * 1000);
    }
}

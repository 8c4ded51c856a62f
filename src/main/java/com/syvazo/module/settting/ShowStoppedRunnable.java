/*
 * Runs when the camera reports play state 1: it zeroes both bars, shows the resume button, clears
 * paused and sets playbackEnded. The next resume click then restarts playback instead of sending a
 * request.
 */
package com.syvazo.module.settting;

import android.view.View;

class ShowStoppedRunnable implements Runnable {
    final XiaoHeiRecordPlayActivity activity;

    ShowStoppedRunnable(XiaoHeiRecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.seekBar.setProgress(0);
        activity.seekBarFullscreen.setProgress(0);
        activity.resumePauseButton.setVisibility(View.VISIBLE);
        activity.paused = false;
        activity.playbackEnded = true;
    }
}

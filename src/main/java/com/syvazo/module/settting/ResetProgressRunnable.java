/*
 * Handles status event type 100 by clearing the loading state and resetting the controls for a
 * fresh play.
 */
package com.syvazo.module.settting;

import android.view.View;

class ResetProgressRunnable implements Runnable {
    final XiaoHeiRecordPlayActivity activity;

    ResetProgressRunnable(XiaoHeiRecordPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The null check lets this run when no dialog was shown. Nulling the field afterwards
        // prevents a second dismiss on a later event.
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
            activity.loadingDialog = null;
        }
        // Progress is zeroed in the field and on both bars. The resume button is made visible and
        // clickable, and paused is cleared, so the next resume click sends a play request.
        activity.progress = 0;
        activity.seekBar.setProgress(activity.progress);
        activity.seekBarFullscreen.setProgress(activity.progress);
        activity.resumePauseButton.setVisibility(View.VISIBLE);
        activity.resumePauseButton.setClickable(true);
        activity.paused = false;
    }
}

/*
 * Delayed splash step that opens MainActivity and closes the splash. It stands aside when the
 * language map was missing, because the language-update event then does the navigation instead.
 */
package com.syvazo.module.spash;

import android.content.Intent;

import com.syvazo.module.main.view.MainActivity;

class NavigateToMainTask implements Runnable {
    final SpashActivity activity;

    NavigateToMainTask(SpashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.localConfigMissing) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}

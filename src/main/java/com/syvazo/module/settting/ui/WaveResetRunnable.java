/*
 * Puts the wave screen back to its idle look: it shows the play view, sets the icon to half
 * opacity and stops the icon's APNG animation if it is running.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import com.github.sahasbhop.apngview.ApngDrawable;

class WaveResetRunnable implements Runnable {
    final WaveFragment fragment;

    WaveResetRunnable(WaveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Does nothing once waveIcon is null; wavePlay must be present whenever waveIcon is.
        if (this.fragment.waveIcon != null) {
            this.fragment.wavePlay.setVisibility(View.VISIBLE);
            this.fragment.waveIcon.setAlpha(0.5f);
            ApngDrawable drawable = ApngDrawable.getFromView(this.fragment.waveIcon);
            // With no APNG drawable on the view, or one already stopped, there is nothing to stop.
            if (drawable != null && drawable.isRunning()) {
                drawable.stop();
            }
        }
    }
}

/*
 * Runnable whose only action is to have the colour-mode fragment run updateSeekBarPosition again.
 */
package com.syvazo.module.settting.ui;

class TuyaColorModeRefreshRunnable implements Runnable {
    final TuyaColorModeFragment fragment;

    TuyaColorModeRefreshRunnable(TuyaColorModeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateSeekBarPosition();
    }
}

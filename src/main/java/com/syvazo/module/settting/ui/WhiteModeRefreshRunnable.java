/*
 * Wraps one TuyaWhiteModeFragment and calls its updatePercentPosition each time run is called.
 */
package com.syvazo.module.settting.ui;

/**
 * Lets updatePercentPosition be posted and run later.
 */
class WhiteModeRefreshRunnable implements Runnable {
    final TuyaWhiteModeFragment whiteFragment;

    WhiteModeRefreshRunnable(TuyaWhiteModeFragment whiteModeFragment) {
        whiteFragment = whiteModeFragment;
    }

    @Override
    public void run() {
        whiteFragment.updatePercentPosition();
    }
}

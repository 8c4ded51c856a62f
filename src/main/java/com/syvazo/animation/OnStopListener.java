package com.syvazo.animation;

/**
 * Called when a ViewAnimator's animator set ends, before a chained animator starts.
 */
public interface OnStopListener {
    void onStop();
}

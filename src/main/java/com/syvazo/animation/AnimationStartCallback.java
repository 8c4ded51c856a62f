package com.syvazo.animation;

/**
 * Called when a ViewAnimator's animator set starts.
 */
public interface AnimationStartCallback {
    void onStart();
}

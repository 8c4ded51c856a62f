/*
 * Passes AnimatorSet lifecycle events to ViewAnimator's start and stop callbacks, and starts the
 * chained child animator when the set ends without a cancel. The cancelled flag is reset on each
 * start, so a cancel only skips the child for that run.
 */
package com.syvazo.animation;

import android.animation.Animator;

class AnimatorEventListener implements Animator.AnimatorListener {

    final ViewAnimator viewAnimator;

    private boolean cancelled;

    AnimatorEventListener(ViewAnimator viewAnimator) {
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {
        cancelled = false;
        if (viewAnimator.startListener != null)
            viewAnimator.startListener.onStart();
    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        if (viewAnimator.stopListener != null)
            viewAnimator.stopListener.onStop();

        if (viewAnimator.child != null && !cancelled) {
            // Clearing parent is required because ViewAnimator.start forwards to the parent
            // whenever one is set, which would restart the whole chain.
            viewAnimator.child.parent = null;
            viewAnimator.child.start();
        }
    }

    @Override
    public void onAnimationCancel(Animator arg0) {
        cancelled = true;
    }

}

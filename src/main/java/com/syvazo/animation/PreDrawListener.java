/*
 * Delays starting the ViewAnimator's AnimatorSet until preDrawView's next pre-draw pass, then
 * unregisters itself; returning false skips drawing that one frame.
 */
package com.syvazo.animation;

import android.view.ViewTreeObserver;

class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ViewAnimator viewAnimator;

    PreDrawListener(ViewAnimator viewAnimator) {
        this.viewAnimator = viewAnimator;
    }

    @Override
    public boolean onPreDraw() {
        viewAnimator.animatorSet.start();
        viewAnimator.preDrawView.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}

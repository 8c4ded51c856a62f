package com.syvazo.animation;

import android.animation.Animator;

class AnimatorEventListener implements Animator.AnimatorListener {

    final ViewAnimator viewAnimator;

    AnimatorEventListener(ViewAnimator viewAnimator) {
        this.viewAnimator = viewAnimator;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (viewAnimator.startListener != null)
            viewAnimator.startListener.onStart();
    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        if (viewAnimator.stopListener != null)
            viewAnimator.stopListener.onStop();

        if (viewAnimator.child != null) {
            viewAnimator.child.parent = null;
            viewAnimator.child.start();
        }
    }

    @Override
    public void onAnimationCancel(Animator arg0) {

    }

}

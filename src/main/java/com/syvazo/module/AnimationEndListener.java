/*
 * Runs the fragment's finish hook after a transition animation ends. For enter animations only, it
 * posts the fragment's shared finishAnimRunnable on the fragment's handler, so onFinishAnim runs
 * 200 ms after the end.
 */
package com.syvazo.module;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
    final BaseFragment fragment;
    /**
     * Holds the enter flag that BaseFragment.onCreateAnimation passes in, so exit animations only
     * end.
     */
    private final boolean shouldPostFinish;

    AnimationEndListener(BaseFragment fragment, boolean shouldPostFinish) {
        this.fragment = fragment;
        this.shouldPostFinish = shouldPostFinish;
    }

    @Override
    public void onAnimationEnd(Animation arg0) {
        if (shouldPostFinish) {
            fragment.handler.postDelayed(fragment.finishAnimRunnable, 200);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}

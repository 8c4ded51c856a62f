/*
 * Starts middleCircleFadeAnimator and then middleCircleSpinAnimator when run, so both
 * middle-circle animators begin in the same pass.
 */
package com.syvazo.module.user;

class StartFifthAnimRunnable implements Runnable {
    final UserZoneFragment fragment;

    StartFifthAnimRunnable(UserZoneFragment userzonefragment) {
        this.fragment = userzonefragment;
    }

    public void run() {
        fragment.middleCircleFadeAnimator.start();
        fragment.middleCircleSpinAnimator.start();
    }
}

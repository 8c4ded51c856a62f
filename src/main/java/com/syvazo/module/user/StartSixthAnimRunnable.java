/*
 * Starts outerCircleFadeAnimator and then outerCircleSpinAnimator when run, so both outer-circle
 * animators begin in the same pass.
 */
package com.syvazo.module.user;

class StartSixthAnimRunnable implements Runnable {
    final UserZoneFragment fragment;

    StartSixthAnimRunnable(UserZoneFragment userzonefragment) {
        this.fragment = userzonefragment;
    }

    public void run() {
        fragment.outerCircleFadeAnimator.start();
        fragment.outerCircleSpinAnimator.start();
    }
}

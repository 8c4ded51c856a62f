/*
 * Starts innerCircleFadeAnimator on the fragment when run, without checking visibility first.
 */
package com.syvazo.module.user;

class StartFourthAnimRunnable implements Runnable {
    final UserZoneFragment fragment;

    StartFourthAnimRunnable(UserZoneFragment userzonefragment) {
        this.fragment = userzonefragment;
    }

    public void run() {
        fragment.innerCircleFadeAnimator.start();
    }
}

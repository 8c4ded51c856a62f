/*
 * When an animation stops and the fragment is visible, places the FAQ hint so its bottom-right
 * corner meets passwordLayout's top-left screen point. It sets the hint transparent and starts
 * faqHintFlashAnimator. This hint is not clipped to the screen and has no warning flash after it.
 */
package com.syvazo.module.user;

import com.syvazo.animation.OnStopListener;

class FaqHintStopListener implements OnStopListener {
    final UserZoneFragment fragment;

    FaqHintStopListener(UserZoneFragment userzonefragment) {
        this.fragment = userzonefragment;
    }

    public void onStop() {
        if (fragment.isVisible()) {
            int location[] = new int[2];
            fragment.passwordLayout.getLocationOnScreen(location);
            int i = location[0];
            int j = location[1];
            i -= fragment.userZoneFaqHintLayout.getWidth();
            j -= fragment.userZoneFaqHintLayout.getHeight();
            fragment.userZoneFaqHintLayout.setX(i);
            fragment.userZoneFaqHintLayout.setY(j);
            fragment.userZoneFaqHintLayout.setAlpha(0.0F);
            fragment.faqHintFlashAnimator.start();
        }
    }
}

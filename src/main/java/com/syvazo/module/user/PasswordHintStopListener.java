/*
 * After an animation stops and while the fragment is visible, places the password hint to the
 * upper left of flayLayout. It keeps the hint at least 10 px inside the left edge, starts
 * passwordHintFlashAnimator from zero alpha, and posts the flay warning flash 170 ms later.
 */
package com.syvazo.module.user;

import com.syvazo.animation.OnStopListener;

class PasswordHintStopListener implements OnStopListener {
    final UserZoneFragment fragment;

    PasswordHintStopListener(UserZoneFragment userzonefragment) {
        this.fragment = userzonefragment;
    }

    public void onStop() {
        if (fragment.isVisible()) {
            int location[] = new int[2];
            fragment.flayLayout.getLocationOnScreen(location);
            int i = location[0];
            int j = location[1];
            // The hint ends four fifths of the icon left of the layout. For example, x 200, icon
            // 100 and width 300 give i = 200 - 80 - 300 = -180.
            i = (i - fragment.flayIconSize * 4 / 5) - fragment.userZonePasswordHintLayout.getWidth();
            j -= fragment.userZonePasswordHintLayout.getHeight();
            // Keep the hint at least 10px from the left edge, shrinking it as needed
            if (i < 10) {
                // For i = -180 both widths shrink by 190, so 300 becomes 110. Once i is set to 10,
                // the right edge stays at 120.
                fragment.userZonePasswordHint.setWidth((fragment.userZonePasswordHint.getWidth() + i) - 10);
                fragment.userZonePasswordHintLayout.getLayoutParams().width = (i + fragment.userZonePasswordHintLayout.getWidth()) - 10;
                i = 10;
            }
            fragment.userZonePasswordHintLayout.setX(i);
            fragment.userZonePasswordHintLayout.setY(j);
            fragment.userZonePasswordHintLayout.setAlpha(0.0F);
            fragment.passwordHintFlashAnimator.start();
            fragment.passwordHintHandler.postDelayed(new PasswordHintStartRunnable(this), 170L);
        }
    }
}

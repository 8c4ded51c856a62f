/*
 * After an animation stops and while the fragment is visible, places the email hint above
 * emailLayout and to the right of it. It trims the hint's width so it stays inside the screen,
 * fades it in from zero alpha with emailHintFlashAnimator, and posts the email warning flash 170
 * ms later.
 */
package com.syvazo.module.user;

import com.syvazo.util.AppUtils;
import com.syvazo.animation.OnStopListener;

class EmailHintStopListener implements OnStopListener {
    final UserZoneFragment fragment;

    EmailHintStopListener(UserZoneFragment userzonefragment) {
        this.fragment = userzonefragment;
    }

    public void onStop() {
        if (fragment.isVisible()) {
            int location[] = new int[2];
            fragment.emailLayout.getLocationOnScreen(location);
            int i = location[0];
            int j = location[1];
            // x moves right by three fifths of the icon size, so icon 100 adds 60. y moves up by
            // six fifths of the layout height, so height 50 lifts it 60 px.
            i += fragment.emailIconSize * 3 / 5;
            j -= fragment.emailLayout.getHeight() * 6 / 5;
            // Shrink the hint so it does not run past the right edge of the screen
            if (i + fragment.userZoneEmailHintLayout.getWidth() >= AppUtils.getDeviceWidth(fragment.getActivity())) {
                // k is the overflow past the screen. For example, screen 1080, i 760 and width 400
                // give k = 80. Both widths drop by k + 10 to 310, so the right edge lands at 1070.
                int k = (i + fragment.userZoneEmailHintLayout.getWidth()) - AppUtils.getDeviceWidth(fragment.getActivity());
                fragment.userZoneEmailHint.setWidth(-10 + (fragment.userZoneEmailHint.getWidth() - k));
                fragment.userZoneEmailHintLayout.getLayoutParams().width = -10 + (fragment.userZoneEmailHintLayout.getWidth() - k);
            }
            fragment.userZoneEmailHintLayout.setX(i);
            fragment.userZoneEmailHintLayout.setY(j);
            fragment.userZoneEmailHintLayout.setAlpha(0.0F);
            fragment.emailHintFlashAnimator.start();
            fragment.emailHintHandler.postDelayed(new EmailHintStartRunnable(this), 170L);
        }
    }
}

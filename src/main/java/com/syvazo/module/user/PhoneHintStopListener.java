/*
 * When an animation stops and the fragment is visible, places the phone hint 5 px plus the
 * fragment's padding below phoneLayout's top edge. It trims the hint at the screen's right edge,
 * starts phoneHintFlashAnimator from zero alpha, and posts the phone warning flash 170 ms later.
 */
package com.syvazo.module.user;

import com.syvazo.util.AppUtils;
import com.syvazo.util.Logger;
import com.syvazo.animation.OnStopListener;

class PhoneHintStopListener implements OnStopListener {
    final UserZoneFragment fragment;

    PhoneHintStopListener(UserZoneFragment userzonefragment) {
        this.fragment = userzonefragment;
    }

    public void onStop() {
        if (fragment.isVisible()) {
            int location[] = new int[2];
            Logger.i("width", (new StringBuilder()).append(AppUtils.getDeviceWidth(fragment.getActivity())).toString());
            fragment.phoneLayout.getLocationOnScreen(location);
            int i = location[0];
            int j = location[1];
            // The hint starts half an icon left of the layout. For example, x 900 and icon 80 give
            // i = 860, and y 400 with padding 20 gives j = 425.
            i -= fragment.phoneIconSize / 2;
            j = j + 5 + fragment.padding;
            // Shrink the hint so it does not run past the right edge of the screen
            if (i + fragment.userZonePhoneHintLayout.getWidth() >= AppUtils.getDeviceWidth(fragment.getActivity())) {
                int k = (i + fragment.userZonePhoneHintLayout.getWidth()) - AppUtils.getDeviceWidth(fragment.getActivity());
                fragment.userZonePhoneHint.setWidth(-10 + (fragment.userZonePhoneHint.getWidth() - k));
                fragment.userZonePhoneHintLayout.getLayoutParams().width = -10 + (fragment.userZonePhoneHintLayout.getWidth() - k);
            }
            fragment.userZonePhoneHintLayout.setX(i);
            fragment.userZonePhoneHintLayout.setY(j);
            fragment.userZonePhoneHintLayout.setAlpha(0.0F);
            fragment.phoneHintFlashAnimator.start();
            fragment.phoneHintHandler.postDelayed(new PhoneHintStartRunnable(this), 170L);
        }
    }
}

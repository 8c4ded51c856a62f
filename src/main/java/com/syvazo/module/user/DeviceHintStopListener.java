/*
 * After an animation stops, places the device hint above and to the left of deviceLayout and
 * starts deviceHintFlashAnimator from zero alpha. It then schedules the device warning flash 170
 * ms later. Nothing happens while the fragment is hidden.
 */
package com.syvazo.module.user;

import com.syvazo.animation.OnStopListener;

class DeviceHintStopListener implements OnStopListener {
    final UserZoneFragment fragment;

    DeviceHintStopListener(UserZoneFragment userzonefragment) {
        this.fragment = userzonefragment;
    }

    public void onStop() {
        if (fragment.isVisible()) {
            int location[] = new int[2];
            fragment.deviceLayout.getLocationOnScreen(location);
            int i = location[0];
            int j = location[1];
            // The hint's right edge sits a fifth of the icon past the layout's left edge. For
            // example, x 300, hint width 400 and icon 100 give i = -80; y 500 and height 60 give j
            // = 360.
            i = (i - fragment.userZoneDeviceHintLayout.getWidth()) + fragment.deviceIconSize / 5;
            j = j - fragment.deviceIconSize * 4 / 5 - fragment.userZoneDeviceHintLayout.getHeight();
            // Keep the hint at least 10px from the left edge, shrinking it as needed
            if (i < 10) {
                // With i = -80 both widths shrink by 90, so 400 becomes 310. The hint moves to x
                // 10 and still ends at 320.
                fragment.userZoneDeviceHint.setWidth((fragment.userZoneDeviceHint.getWidth() + i) - 10);
                fragment.userZoneDeviceHintLayout.getLayoutParams().width = (i + fragment.userZoneDeviceHintLayout.getWidth()) - 10;
                i = 10;
            }
            fragment.userZoneDeviceHintLayout.setX(i);
            fragment.userZoneDeviceHintLayout.setY(j);
            fragment.userZoneDeviceHintLayout.setAlpha(0.0F);
            fragment.deviceHintFlashAnimator.start();
            fragment.deviceHintHandler.postDelayed(new DeviceHintStartRunnable(this), 170L);
        }
    }
}

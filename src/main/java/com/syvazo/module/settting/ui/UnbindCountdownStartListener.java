/*
 * When the fragment's animation starts, shows changePhoneGetMessageAgain and hides the icon next
 * to it. It also makes the icon neither clickable nor focusable, so the icon cannot be tapped
 * while the animation runs.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import com.syvazo.animation.AnimationStartCallback;

class UnbindCountdownStartListener implements AnimationStartCallback {
    final UnbindPhoneFragment fragment;

    UnbindCountdownStartListener(UnbindPhoneFragment unbindPhoneFragment) {
        fragment = unbindPhoneFragment;
    }

    @Override
    public void onStart() {
        fragment.changePhoneGetMessageAgain.setVisibility(View.VISIBLE);
        fragment.changePhoneGetMessageAgainIcon.setVisibility(View.GONE);
        fragment.changePhoneGetMessageAgainIcon.setClickable(false);
        fragment.changePhoneGetMessageAgainIcon.setFocusable(false);
    }
}

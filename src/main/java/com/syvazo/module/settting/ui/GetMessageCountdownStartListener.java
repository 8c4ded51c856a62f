/*
 * Runs when the resend countdown animation starts. It shows the countdown text and hides the
 * resend icon, making the icon neither clickable nor focusable so it cannot be used until
 * GetMessageCountdownStopListener restores it.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import com.syvazo.animation.AnimationStartCallback;

class GetMessageCountdownStartListener implements AnimationStartCallback {
    final ChangePhoneFragment fragment;

    GetMessageCountdownStartListener(ChangePhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.changePhoneGetMessageAgain.setVisibility(View.VISIBLE);
        fragment.changePhoneGetMessageAgainIcon.setVisibility(View.GONE);
        fragment.changePhoneGetMessageAgainIcon.setClickable(false);//如果测试需要一直可以点击，设置为true
        fragment.changePhoneGetMessageAgainIcon.setFocusable(false);
    }
}

/*
 * Undoes the start listener when the countdown animation stops. The countdown text becomes
 * INVISIBLE, which keeps its layout space, and the resend icon becomes visible, clickable and
 * focusable again.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import com.syvazo.animation.OnStopListener;

class GetMessageCountdownStopListener implements OnStopListener {
    final ChangePhoneFragment fragment;

    GetMessageCountdownStopListener(ChangePhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStop() {
        fragment.changePhoneGetMessageAgain.setVisibility(View.INVISIBLE);
        fragment.changePhoneGetMessageAgainIcon.setVisibility(View.VISIBLE);
        fragment.changePhoneGetMessageAgainIcon.setClickable(true);
        fragment.changePhoneGetMessageAgainIcon.setFocusable(true);
    }
}

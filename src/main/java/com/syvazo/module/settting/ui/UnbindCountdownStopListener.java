/*
 * When the fragment's animation stops, makes changePhoneGetMessageAgain invisible while keeping
 * its space, and shows the icon again. It also restores the icon's clickable and focusable state,
 * undoing UnbindCountdownStartListener.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import com.syvazo.animation.OnStopListener;

class UnbindCountdownStopListener implements OnStopListener {
    final UnbindPhoneFragment fragment;

    UnbindCountdownStopListener(UnbindPhoneFragment unbindPhoneFragment) {
        fragment = unbindPhoneFragment;
    }

    @Override
    public void onStop() {
        fragment.changePhoneGetMessageAgain.setVisibility(View.INVISIBLE);
        fragment.changePhoneGetMessageAgainIcon.setVisibility(View.VISIBLE);
        fragment.changePhoneGetMessageAgainIcon.setClickable(true);
        fragment.changePhoneGetMessageAgainIcon.setFocusable(true);
    }
}

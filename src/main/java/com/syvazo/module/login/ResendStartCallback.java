/*
 * When the animation starts, shows ForgetPassConfirmFragment's forgetPasswordGetMessageAgain view
 * and hides forgetPasswordGetMessageAgainIcon; ResendStopCallback sets the opposite state.
 */
package com.syvazo.module.login;

import android.view.View;

import com.syvazo.animation.AnimationStartCallback;

class ResendStartCallback implements AnimationStartCallback {
    final ForgetPassConfirmFragment fragment;


    ResendStartCallback(final ForgetPassConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
        fragment.forgetPasswordGetMessageAgain.setVisibility(View.VISIBLE);
        fragment.forgetPasswordGetMessageAgainIcon.setVisibility(View.GONE);
        // Clickable and focusable are switched off together with visibility, so the icon cannot be
        // activated while the animation runs.
        fragment.forgetPasswordGetMessageAgainIcon.setClickable(false);
        fragment.forgetPasswordGetMessageAgainIcon.setFocusable(false);
    }
}

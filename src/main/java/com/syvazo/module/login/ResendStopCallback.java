/*
 * When the animation stops, reverses ResendStartCallback by hiding forgetPasswordGetMessageAgain
 * and bringing back forgetPasswordGetMessageAgainIcon.
 */
package com.syvazo.module.login;

import android.view.View;

import com.syvazo.animation.OnStopListener;

class ResendStopCallback implements OnStopListener {
    final ForgetPassConfirmFragment fragment;


    ResendStopCallback(final ForgetPassConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStop() {
        // INVISIBLE rather than GONE keeps the view's space in the layout.
        fragment.forgetPasswordGetMessageAgain.setVisibility(View.INVISIBLE);
        fragment.forgetPasswordGetMessageAgainIcon.setVisibility(View.VISIBLE);
        // Clickable and focusable come back only here, so the icon responds again only after the
        // animation ends.
        fragment.forgetPasswordGetMessageAgainIcon.setClickable(true);
        fragment.forgetPasswordGetMessageAgainIcon.setFocusable(true);
    }
}

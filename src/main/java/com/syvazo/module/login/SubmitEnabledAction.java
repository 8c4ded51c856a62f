/*
 * Applies a Boolean to ForgetPassConfirmFragment's forgetPasswordSubmit button: full opacity and
 * enabled for true, 0.3 alpha and disabled for false.
 */
package com.syvazo.module.login;

import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

class SubmitEnabledAction implements Action1<Boolean> {
    final ForgetPassConfirmFragment fragment;


    SubmitEnabledAction(final ForgetPassConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Boolean aBoolean) {
        if (aBoolean) {
            fragment.forgetPasswordSubmit.setAlpha(1);
        } else {
            fragment.forgetPasswordSubmit.setAlpha(0.3f);
        }

        // RxView.enabled returns an action that sets the enabled state, so the alpha and enabled
        // state always change together.
        RxView.enabled(fragment.forgetPasswordSubmit).call(aBoolean);
    }
}

/*
 * Applies a match flag to the wifi password step's next button: full opacity and enabled when
 * true, 30% opacity and disabled when false.
 */
package com.syvazo.module.add.ui;

import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

class PasswordMatchAction implements Action1<Boolean> {
    final APStepThreeWifiPassFragment fragment;

    PasswordMatchAction(APStepThreeWifiPassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Boolean aBoolean) {
        if (aBoolean) {
            fragment.apStepNext.setAlpha(1.0f);
        } else {
            fragment.apStepNext.setAlpha(0.3f);
        }
        // RxView.enabled returns an action that sets the view's enabled state to the given value.
        RxView.enabled(fragment.apStepNext).call(aBoolean);
    }
}

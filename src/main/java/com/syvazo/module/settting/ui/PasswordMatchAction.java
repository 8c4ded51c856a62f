/*
 * Applies the password-match result to the save button: full opacity and enabled when the inputs
 * match, 0.3 alpha and disabled otherwise, with enabling done through RxView.enabled.
 */
package com.syvazo.module.settting.ui;

import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

class PasswordMatchAction implements Action1<Boolean> {
    final ChangePasswordFragment fragment;

    PasswordMatchAction(ChangePasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Boolean passwordsMatch) {
        if (passwordsMatch)
            fragment.changePasswordSave.setAlpha(1f);
        else
            fragment.changePasswordSave.setAlpha(0.3f);
        RxView.enabled(fragment.changePasswordSave).call(passwordsMatch);
    }
}

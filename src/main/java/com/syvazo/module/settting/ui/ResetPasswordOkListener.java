/*
 * When OK is pressed in the reset-password dialog, it closes the input and sends a reset request
 * with the password read from resetPasswordInput.
 */
package com.syvazo.module.settting.ui;

class ResetPasswordOkListener implements CommonDialogOkListener
{
    final ResetPasswordFragment fragment;

    ResetPasswordOkListener(ResetPasswordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOkClick() {
        fragment.toCloseInput();
        fragment.requestReset(fragment.resetPasswordInput.getPassWord());
    }
}

/*
 * Receives OK presses with the entered password, and cancel presses.
 */
package com.syvazo.module.settting.ui;

public interface PasswordDialogListener {
    public void onOkClick(PasswordInputDialog dialog, String password);

    public void onCancel(PasswordInputDialog dialog);
}

/*
 * Receives OK and cancel events from TiggleDialog, each with the dialog itself so the handler can
 * update or dismiss it.
 */
package com.syvazo.module.settting.ui;

public interface TiggleDialogCallback {
    void onOkClick(TiggleDialog dialog);

    void onCancel(TiggleDialog dialog);
}

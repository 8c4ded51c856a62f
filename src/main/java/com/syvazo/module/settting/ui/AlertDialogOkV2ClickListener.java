/*
 * Works like the plain ok handler but calls the builder's okV2Listener: it dismisses first if
 * autoDismiss is set, then calls the callback.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class AlertDialogOkV2ClickListener implements View.OnClickListener {
    final AlertDialog2 dialog;
    private final DialogBuilder builder;

    AlertDialogOkV2ClickListener(AlertDialog2 dialog, DialogBuilder builder) {
        this.dialog = dialog;
        this.builder = builder;
    }

    public void onClick(View v) {
        if (this.builder.autoDismiss) {
            this.dialog.dismiss();
        }
        // A null okV2Listener is allowed; the click then only dismisses, or does nothing when
        // autoDismiss is off.
        if (this.builder.okV2Listener != null) {
            this.builder.okV2Listener.onOkClick();
        }
    }
}

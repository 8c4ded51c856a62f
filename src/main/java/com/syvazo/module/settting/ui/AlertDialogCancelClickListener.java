/*
 * Click handler that dismisses the given AlertDialog2 on every click, whatever view was tapped.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class AlertDialogCancelClickListener implements View.OnClickListener {
    final AlertDialog2 dialog;

    AlertDialogCancelClickListener(AlertDialog2 dialog) {
        this.dialog = dialog;
    }

    public void onClick(View v) {
        this.dialog.dismiss();
    }
}

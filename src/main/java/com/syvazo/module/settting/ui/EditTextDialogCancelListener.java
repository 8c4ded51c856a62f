/*
 * Cancel button handler that dismisses the dialog without reading the input or calling the
 * builder's OK callback.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class EditTextDialogCancelListener implements View.OnClickListener {

    final EditTextDialog dialog;

    EditTextDialogCancelListener(EditTextDialog editTextDialog) {
        dialog = editTextDialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

/*
 * OK button handler that dismisses the dialog when the builder allows it, then passes the current
 * input text to the builder's callback.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class EditTextDialogOkListener implements View.OnClickListener {

    final EditTextDialog dialog;
    private final EditTextDialogBuilder builder;

    EditTextDialogOkListener(EditTextDialog editTextDialog, EditTextDialogBuilder editTextDialogBuilder) {
        dialog = editTextDialog;
        builder = editTextDialogBuilder;
    }

    @Override
    public void onClick(View view) {
        // dismiss does not clear inputEditText, so the text passed below is still what the user
        // typed.
        if (builder.autoDismiss) {
            dialog.dismiss();
        }
        if (builder.okListener != null)
            builder.okListener.onOkClick(dialog, dialog.inputEditText.getText().toString());
    }
}

/*
 * Called on OK with the dialog and the input text at the moment of the click.
 */
package com.syvazo.module.settting.ui;

public interface EditTextDialogCallback {

    public void onOkClick(EditTextDialog editTextDialog, String s);
}

/*
 * Keeps the SOS message dialog's remaining-character counter and its save button in step with the
 * input after every edit; only afterTextChanged acts.
 */
package com.syvazo.module.settting.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

class SosMessageTextWatcher implements TextWatcher {
	final SosMessageDialog dialog;
	private final SosMessageDialogBuilder builder;

	SosMessageTextWatcher(SosMessageDialog dialog, SosMessageDialogBuilder builder) {
		this.dialog = dialog;
		this.builder = builder;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}


	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

    @Override
    public void afterTextChanged(Editable s) {
        // Appending "" produces a String, so the text overload of setText is used rather than the
        // int overload, which would read the number as a resource id. For example, a limit of 140
        // with 12 characters typed shows 128.
        dialog.inputCount.setText(builder.maxLength - dialog.inputEdit.length() + "");
        // Empty input disables save and dims it to half opacity.
        if (TextUtils.isEmpty(dialog.inputEdit.getText())) {
            dialog.saveButton.setEnabled(false);
            dialog.saveButton.setAlpha(0.5f);
        } else {
            dialog.saveButton.setEnabled(true);
            dialog.saveButton.setAlpha(1f);
        }
    }
}

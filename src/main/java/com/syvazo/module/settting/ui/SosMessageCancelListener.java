/*
 * Cancel button handler for SosMessageDialog that dismisses the dialog every time and then reports
 * the cancel to the builder's listener, if one was set.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class SosMessageCancelListener implements View.OnClickListener {
	final SosMessageDialog dialog;
	private final SosMessageDialogBuilder builder;

	SosMessageCancelListener(SosMessageDialog dialog, SosMessageDialogBuilder builder) {
		this.dialog = dialog;
		this.builder = builder;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
		if (builder.listener == null)
			return;
		builder.listener.onCancel(dialog);
	}
}

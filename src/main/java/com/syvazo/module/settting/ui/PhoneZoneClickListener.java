/*
 * Passes taps on the dialog's zone field to the builder's listener through onPhoneZoneClick. The
 * tap is ignored when no listener is set.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class PhoneZoneClickListener implements View.OnClickListener {
	final PhoneZoneDialog dialog;
	private final PhoneZoneDialogBuilder builder;
	PhoneZoneClickListener(PhoneZoneDialog dialog, PhoneZoneDialogBuilder builder) {
		this.dialog = dialog;
		this.builder = builder;
	}

	@Override
	public void onClick(View view) {
		// The listener is read at click time, so one set on the builder after the dialog was built
		// still gets the call.
		if(this.builder.listener != null) {
			this.builder.listener.onPhoneZoneClick(this.dialog);
		}

	}
}

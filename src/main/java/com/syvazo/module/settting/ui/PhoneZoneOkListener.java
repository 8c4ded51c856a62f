package com.syvazo.module.settting.ui;

import android.view.View;

class PhoneZoneOkListener implements View.OnClickListener {
	private final PhoneZoneDialogBuilder builder;
	final PhoneZoneDialog dialog;
	PhoneZoneOkListener(PhoneZoneDialog dialog, PhoneZoneDialogBuilder builder) {
		this.dialog = dialog;
		this.builder = builder;
	}

	@Override
	public void onClick(View view) {
		// With autoDismiss off, the dialog stays open and the listener decides when to close it;
		// the field text can still be read afterwards.
		if(this.builder.autoDismiss) {
			this.dialog.dismiss();
		}

		// Only the part before the first space is passed on as the zone
		if(this.builder.listener != null) {
			this.builder.listener.onOkClick(this.dialog, this.dialog.phoneZoneInput.getText().toString().split(" ")[0]);
		}

	}
}

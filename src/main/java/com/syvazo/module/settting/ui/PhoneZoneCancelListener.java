/*
 * Dismisses the phone zone dialog on click, without calling the builder's listener.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class PhoneZoneCancelListener implements View.OnClickListener {
	final PhoneZoneDialog dialog;
	PhoneZoneCancelListener(PhoneZoneDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}

/*
 * Finishes the activity it was built with when its view is clicked.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

class ReadCurrentPwdFinishListener implements View.OnClickListener {
	final ReadCurrentPwdActivity activity;
	ReadCurrentPwdFinishListener(ReadCurrentPwdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.finish();
	}
}

package com.syvazo.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.syvazo.module.settting.ui.CommonDialogOkListener;

class UpdateOkListener implements CommonDialogOkListener {
	private final String url;
	private final Activity activity;
	final UpdateCheckCallback owner;

	UpdateOkListener(UpdateCheckCallback owner, String url, Activity activity) {
		this.owner = owner;
		this.url = url;
		this.activity = activity;
	}

	@Override public void onOkClick() {
		Uri uri = Uri.parse(url);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
	}
}

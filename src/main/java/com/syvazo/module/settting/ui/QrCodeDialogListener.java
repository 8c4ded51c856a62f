package com.syvazo.module.settting.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import com.syvazo.ui.ActionSheet;
import com.syvazo.ui.ActionSheetListener;
import com.syvazo.util.StringResUtils;

class QrCodeDialogListener implements ActionSheetListener {
	final QrCodeClickListener holder;
	QrCodeDialogListener(QrCodeClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
	}

	@Override
	public void onOtherButtonClick(ActionSheet actionSheet, int index) {
		if(index == 0) {
			// The returned location is not kept in this branch, so saving from here does not fill
			// qrCodeImageUri.
			this.holder.activity.saveQRcodeImage();
			AlertDialog dialog = (new AlertDialog.Builder(this.holder.activity)).setMessage(StringResUtils.getLocalizedString("Saving QR code successed.")).setPositiveButton(StringResUtils.getLocalizedString("Yes"), null).show();
			((TextView)dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
		} else {
			// Save the image once and reuse its location for sharing
			if(TextUtils.isEmpty(this.holder.activity.qrCodeImageUri)) {
				this.holder.activity.qrCodeImageUri = this.holder.activity.saveQRcodeImage();
			}

			Intent intent = new Intent("android.intent.action.SEND");
			// FLAG_ACTIVITY_NEW_TASK starts the chosen share target in its own task.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The cached string is parsed into a Uri for EXTRA_STREAM, and the subject, address,
			// sms_body and text extras are set to empty strings.
			intent.putExtra("android.intent.extra.STREAM", Uri.parse(this.holder.activity.qrCodeImageUri));
			intent.putExtra("subject", "");
			intent.putExtra("address", "");
			intent.putExtra("sms_body", "");
			intent.putExtra("android.intent.extra.TEXT", "");
			intent.setType("image/*");
			this.holder.activity.startActivity(intent);
		}

	}
}

/*
 * On click, checks that the activity's extras carry a non-empty pwd value. If they do, it shows an
 * action sheet offering to save the QR code image to the album or to share it; if not, it shows a
 * centred alert saying there is no password. QrCodeDialogListener handles the sheet's choices and
 * reaches the activity through this listener.
 */
package com.syvazo.module.settting.ui;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.syvazo.nova.R;
import com.syvazo.ui.ActionSheet;
import com.syvazo.util.StringResUtils;

class QrCodeClickListener implements View.OnClickListener {
    final ReadCurrentPwdActivity activity;

    QrCodeClickListener(ReadCurrentPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Null is tested before equals, so a missing pwd key leads to the alert instead of
        // throwing.
        if (this.activity.extras.getString("pwd") != null && !this.activity.extras.getString("pwd").equals("")) {
            // The button order matters here: QrCodeDialogListener treats index 0 as save and any
            // other index as share.
            ActionSheet.createBuilder(this.activity.getApplicationContext(), this.activity.getSupportFragmentManager())
                    .setTitle(false)
                    .setCancelButtonTitle(StringResUtils.getLocalizedString(this.activity.getResources().getString(R.string.device_management_add_cancel)))
                    .setOtherButtonTitles(StringResUtils.getLocalizedString(this.activity.getResources().getString(R.string.save_to_album)), StringResUtils.getLocalizedString(this.activity.getResources().getString(R.string.share_mms)))
                    .setCancelableOnTouchOutside(true)
                    .setListener(new QrCodeDialogListener(this))
                    .show();
        } else {
            // show() has to come before findViewById, because the message view exists only once
            // the dialog has been shown. The next line then centres that view.
            AlertDialog dialog = (new AlertDialog.Builder(this.activity)).setMessage(StringResUtils.getLocalizedString("no password!")).setNegativeButton(StringResUtils.getLocalizedString("Yes"), null).show();
            ((TextView) dialog.findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
        }
    }
}

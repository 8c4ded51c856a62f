/*
 * Click handler that asks the user to confirm generating a new QR code. No closes the dialog with
 * no listener; Yes hands off to GenerateNewPwdSaveDialogListener, which keeps this listener to
 * reach the activity.
 */
package com.syvazo.module.settting.ui;

import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.syvazo.util.StringResUtils;

class GenerateNewPwdConfirmClickListener implements View.OnClickListener {

    final GenerateNewPwdActivity activity;

    GenerateNewPwdConfirmClickListener(GenerateNewPwdActivity generateNewPwdActivity) {
        activity = generateNewPwdActivity;
    }

    @Override
    public void onClick(View view) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setMessage(StringResUtils.getLocalizedString("Generate new QR code now?"))
                .setNegativeButton("No", null)
                .setPositiveButton("Yes", new GenerateNewPwdSaveDialogListener(this)).show();

        // The message view exists only once show() has built the dialog, so the lookup must follow
        // show(); the text is then centered.
        TextView msg = (TextView) alertDialog.findViewById(android.R.id.message);
        msg.setGravity(Gravity.CENTER);
    }
}

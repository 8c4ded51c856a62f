/*
 * Validates the Wi-Fi form when the dialog's button is pressed. If the input passes, it closes the
 * dialog, shows a progress dialog and starts WifiConfigRunnable on a new thread with the password.
 * Each failed check shows an alert with centered text and an OK button, then returns without
 * starting the task.
 */
package com.syvazo.module.settting.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.TextView;

import com.syvazo.nova.R;
import com.syvazo.util.StringResUtils;

class WifiConnectClickListener implements DialogInterface.OnClickListener {
    final IPCFragment fragment;

    WifiConnectClickListener(IPCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The clicked dialog is kept in wifiDialog, which later receives setDialogShowing with
        // true and dismiss once the input passes.
        this.fragment.wifiDialog = dialog;
        this.fragment.setDialogShowing(dialog, false);
        AlertDialog.Builder builder;
        if ("".equals(this.fragment.ssidEdit.getText().toString())) {
            builder = new AlertDialog.Builder(this.fragment);
            builder.setMessage(StringResUtils.getLocalizedString("empty ssid is forbidden"));
            builder.setNegativeButton(StringResUtils.getLocalizedString("OK"), null);
            ((TextView) builder.show().findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
            return;
        }
        String password1 = this.fragment.pwdEdit.getText().toString();
        String password2 = this.fragment.pwdAgainEdit.getText().toString();
        // Equality is checked before emptiness, so the empty-password alert appears only when both
        // fields are empty. For example, "" and "a" gets the mismatch alert instead.
        if (!password1.equals(password2)) {
            builder = new AlertDialog.Builder(this.fragment);
            builder.setMessage(StringResUtils.getLocalizedString(this.fragment.getResources().getString(R.string.password_not_match)));
            builder.setNegativeButton(StringResUtils.getLocalizedString("OK"), null);
            ((TextView) builder.show().findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
        } else if ("".equals(password1) || "".equals(password2)) {
            builder = new AlertDialog.Builder(this.fragment);
            builder.setMessage(StringResUtils.getLocalizedString("empty password is forbidden"));
            builder.setNegativeButton(StringResUtils.getLocalizedString("OK"), null);
            ((TextView) builder.show().findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
        } else if (this.fragment.ssidEdit.getText().toString().length() > 0) {
            this.fragment.setDialogShowing(this.fragment.wifiDialog, true);
            this.fragment.wifiDialog.dismiss();
            // The progress dialog is indeterminate and not cancelable, so back cannot close it;
            // the dismiss runnables posted by WifiConfigRunnable do.
            this.fragment.progressDialog = ProgressDialog.show(this.fragment, "", StringResUtils.getLocalizedString(this.fragment.getResources().getString(R.string.loading)), true, false);
            new Thread(new WifiConfigRunnable(this, password1)).start();
        }
    }
}

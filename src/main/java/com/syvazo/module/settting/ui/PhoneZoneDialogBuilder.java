/*
 * Gathers the texts, button flags and listener for a PhoneZoneDialog through chained setters, and
 * preBuilder then builds the dialog. The dialog and its click listeners read these package-private
 * fields directly.
 */
package com.syvazo.module.settting.ui;

import android.content.Context;
import android.view.WindowManager;

public class PhoneZoneDialogBuilder {
    /**
     * Both buttons stay hidden unless setOk or setCancel is called, because those setters are the
     * only code here that sets the flags to true.
     */
    boolean showOk = false;
    boolean showCancel = false;
    /**
     * Read by the OK listener at click time; while true, OK dismisses the dialog before the
     * listener is called.
     */
    boolean autoDismiss = true;
    PhoneZoneDialogListener2 listener;
    String okText;
    String cancelText;
    String content;
    String phoneZoneValue;
    String defaultName;
    private Context mContext;

    public PhoneZoneDialogBuilder(Context context) {
        this.mContext = context;
    }

    public PhoneZoneDialogBuilder setOKListener(PhoneZoneDialogListener2 listener) {
        this.listener = listener;
        return this;
    }

    public PhoneZoneDialogBuilder setOk(String okText) {
        this.okText = okText;
        this.showOk = true;
        return this;
    }

    public PhoneZoneDialogBuilder setCancel(String cancelText) {
        this.cancelText = cancelText;
        this.showCancel = true;
        return this;
    }

    public PhoneZoneDialogBuilder setPhoneZoneValue(String value) {
        this.phoneZoneValue = value;
        return this;
    }

    public PhoneZoneDialogBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public PhoneZoneDialogBuilder setDefaultName(String defaultName) {
        this.defaultName = defaultName;
        return this;
    }

    public PhoneZoneDialogBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public PhoneZoneDialog preBuilder() {
        PhoneZoneDialog dialog = new PhoneZoneDialog(this.mContext, this);
        // Clearing these two window flags lets the dialog window take focus and work with the soft
        // keyboard.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        return dialog;
    }
}

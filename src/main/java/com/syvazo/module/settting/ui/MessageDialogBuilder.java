/*
 * Collects the settings for a rounded message dialog: the content text, the OK text and its
 * listener, and the cancelable, auto-dismiss and round flags. Each setter returns the builder for
 * chaining. preBuilder then hands the whole builder to RoundAlertDialog, which is why the fields
 * stay package-visible.
 */
package com.syvazo.module.settting.ui;

import android.content.Context;
import android.view.WindowManager;

public class MessageDialogBuilder {
    private Context mContext;
    String content;
    String okText;
    OkClickListener okListener;

    /**
     * Becomes true only through setOk; setting the content or the listener alone leaves it false.
     */
    boolean hasOk = false;
    boolean cancelable = true;
    boolean autoDismiss = true;
    boolean round = true;

    public MessageDialogBuilder(Context context) {
        this.mContext = context;
    }

    public MessageDialogBuilder setOKListener(OkClickListener okListener) {
        this.okListener = okListener;
        return this;
    }

    public MessageDialogBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public MessageDialogBuilder setOk(String text) {
        this.okText = text;
        this.hasOk = true;
        return this;
    }

    public MessageDialogBuilder setAutoDissmiss(boolean autodismiss) {
        this.autoDismiss = autodismiss;
        return this;
    }

    public MessageDialogBuilder setCanCancel(boolean cancelabel) {
        this.cancelable = cancelabel;
        return this;
    }

    public MessageDialogBuilder setRound1(boolean round) {
        this.round = round;
        return this;
    }

    public RoundAlertDialog preBuilder() {
        RoundAlertDialog dialog = new RoundAlertDialog(mContext, this);
        // Clearing both window flags lets the dialog window take focus and work with the soft
        // keyboard. Each preBuilder call makes a new dialog from the builder's current fields.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        return dialog;
    }

}

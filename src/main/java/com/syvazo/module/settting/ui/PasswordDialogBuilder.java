/*
 * Collects the settings for a PasswordInputDialog through chained setters and passes itself to the
 * dialog, whose constructor and button handlers read these package fields directly.
 */
package com.syvazo.module.settting.ui;

import android.content.Context;
import android.view.WindowManager;

public class PasswordDialogBuilder {
    PasswordDialogListener listener;
    String okText;
    String cancelText;
    String content;
    /**
     * Both buttons start hidden; setOk and setCancel each store their text and make their button
     * visible.
     */
    boolean okVisible = false;
    boolean cancelVisible = false;
    /**
     * True by default, so the OK handler dismisses before notifying the listener; set false when
     * the listener decides whether to dismiss.
     */
    boolean autoDismiss = true;
    private Context mContext;

    public PasswordDialogBuilder(Context context) {
        this.mContext = context;

    }

    public PasswordDialogBuilder setOKListener(PasswordDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public PasswordDialogBuilder setOk(String localId) {
        this.okText = localId;
        this.okVisible = true;
        return this;
    }

    public PasswordDialogBuilder setCancel(String localId) {
        this.cancelText = localId;
        this.cancelVisible = true;
        return this;
    }

    public PasswordDialogBuilder setContent(String content) {
        this.content = content;
        return this;
    }

    public PasswordDialogBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /**
     * Each call creates a new dialog from the current settings without showing it; the constructor
     * copies the settings into its views, so later setter calls don't change a dialog already
     * built.
     */
    public PasswordInputDialog preBuilder() {//获取对象
        PasswordInputDialog customAlertDialog = new PasswordInputDialog(mContext, this);
        // allow the soft keyboard to show for the password input
        customAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        return customAlertDialog;
    }
}

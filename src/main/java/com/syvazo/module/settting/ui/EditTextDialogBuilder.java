/*
 * Fluent builder that collects texts, button visibility, colors, a default input value and the OK
 * callback, then passes itself to EditTextDialog in preBuilder. Each setter returns the same
 * builder for chaining; setOk and setCancel also turn on their button. The dialog's OK listener
 * keeps this builder, so later changes to autoDismiss or okListener still affect clicks.
 */
package com.syvazo.module.settting.ui;

import android.content.Context;
import android.view.WindowManager;

public class EditTextDialogBuilder {

    boolean showOk = false;
    boolean showCancel = false;
    /**
     * True by default, so OK dismisses the dialog before the callback runs; with false the dialog
     * stays open after OK.
     */
    boolean autoDismiss = true;
    String okText;
    String cancelText;
    String content;
    String defaultName;
    private Context mContext;
    /**
     * 0 means no override; the dialog leaves the button's text color as the layout sets it.
     */
    private int okColor = 0;
    private int cancelColor = 0;
    EditTextDialogCallback okListener;

    public EditTextDialogBuilder(Context context) {
        mContext = context;
    }

    public EditTextDialogBuilder setOKListener(EditTextDialogCallback editTextDialogCallback) {
        okListener = editTextDialogCallback;
        return this;
    }

    public EditTextDialogBuilder setOk(String s) {
        okText = s;
        showOk = true;
        return this;
    }

    public EditTextDialogBuilder setCancel(String s) {
        cancelText = s;
        showCancel = true;
        return this;
    }

    public EditTextDialogBuilder setContent(String s) {
        content = s;
        return this;
    }

    public EditTextDialogBuilder setDefaultName(String s) {
        defaultName = s;
        return this;
    }
    public EditTextDialogBuilder setAutoDismiss(boolean auto) {
        this.autoDismiss = auto;
        return this;
    }

    public int getOkColor() {
        return okColor;
    }

    public EditTextDialogBuilder setOkColor(int okColor) {
        this.okColor = okColor;
        return this;
    }

    public int getCancelColor() {
        return cancelColor;
    }

    public EditTextDialogBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    /**
     * The dialog is built but not shown; the caller must call show() on the result.
     */
    public EditTextDialog preBuilder() {
        EditTextDialog dg = new EditTextDialog(mContext, this);
        // let the dialog take focus and show the soft keyboard
        dg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        return dg;
    }
}

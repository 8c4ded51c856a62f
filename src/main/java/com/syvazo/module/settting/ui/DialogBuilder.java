/*
 * Fluent builder that collects text, listeners and flags for an AlertDialog2; each setter stores
 * one value and returns this so calls can be chained, and preBuilder passes the builder itself to
 * a new AlertDialog2 and clears the window flags that block focus and input.
 */
package com.syvazo.module.settting.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.WindowManager;

public class DialogBuilder {
    private Context mContext;
    String content;
    String okText;
    String cancelText;
    AlertDialogOkListener okListener;

    /**
     * hasOk becomes true only through setOk; setOkV2 stores its label without setting any flag.
     */
    boolean hasOk = false;
    boolean hasCancel = false;
    String okV2Text;
    AlertDialogOkListener okV2Listener;
    /**
     * canCancel and autoDismiss start true, so a dialog stays cancelable and auto-dismissing
     * unless a setter turns these off.
     */
    boolean canCancel = true;

    boolean autoDismiss = true;
    /**
     * Has no initializer, so it reads false until setIsShowOkView is called.
     */
    boolean showOkView;
    /**
     * Stays 0 until setOkColor is called; getOkColor returns it unchanged.
     */
    private int okColor = 0;

    public DialogBuilder(Context mContext) {
        this.mContext = mContext;
    }

    public DialogBuilder setOKListener(AlertDialogOkListener listener) {
        this.okListener = listener;
        return this;
    }

    public DialogBuilder setOKV2Listener(AlertDialogOkListener listener) {
        this.okV2Listener = listener;
        return this;
    }

    public DialogBuilder setContent(String content) {
        this.content = content;
        return this;
    }


    public DialogBuilder setOk(String ok) {
        this.okText = ok;
        this.hasOk = true;
        return this;
    }

    public DialogBuilder setOkV2(String ok) {
        this.okV2Text = ok;
        return this;
    }

    public DialogBuilder setCancel(String cancel) {
        // An empty or null label turns the cancel button off and keeps any earlier cancelText:
        // setCancel("No") then setCancel("") leaves hasCancel false with cancelText still "No".
        if (TextUtils.isEmpty(cancel)) {
            hasCancel = false;
        } else {
            hasCancel = true;
            this.cancelText = cancel;
        }
        return this;
    }

    public DialogBuilder setAutoDissmiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public DialogBuilder setCanCancel(boolean canCancel) {
        this.canCancel = canCancel;
        return this;
    }

    public DialogBuilder setIsShowOkView(boolean showOkView){
        this.showOkView=showOkView;
        return this;
    }

    public int getOkColor() {
        return okColor;
    }

    public DialogBuilder setOkColor(int okColor) {
        this.okColor = okColor;
        return this;
    }

    public AlertDialog2 preBuilder(){
        AlertDialog2 alertDialog2 = new AlertDialog2(mContext,this);
        // let the dialog window take focus so the soft keyboard can show
        alertDialog2.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE|WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        return alertDialog2;
    }

}

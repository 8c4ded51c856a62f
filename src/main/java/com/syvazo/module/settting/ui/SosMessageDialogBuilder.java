/*
 * Collects the settings for a SosMessageDialog and creates it through preBuilder, which hands the
 * builder itself to the dialog. The OK listener and the text watcher keep this builder and read
 * listener, autoDismiss and maxLength only when their events fire.
 */
package com.syvazo.module.settting.ui;

import android.app.Activity;
import android.view.WindowManager;

public class SosMessageDialogBuilder {

    private Activity activity;
    SosMessageCallback  listener;
    String initMessage;
    String okText;
    String cancelText;
    String simHint;
    /**
     * Both buttons start hidden; setOk and setCancel turn each one's visibility on together with
     * its label.
     */
    boolean okVisible=false;
    boolean cancelVisible=false;
    boolean autoDismiss = true;
    /**
     * Default message limit. The text watcher shows maxLength minus the typed length, so with the
     * default of 140 and 40 characters typed it shows 100.
     */
    int maxLength = 140;

    public SosMessageDialogBuilder(Activity activity){
        this.activity = activity;
    }

    public SosMessageDialogBuilder setOKListener(SosMessageCallback listener){
        this.listener = listener;
        return this;
    }

    public SosMessageDialogBuilder setMaxLength(int length){
        this.maxLength = length;
        return this;
    }

    public SosMessageDialogBuilder setSimHint(String simHint){
        this.simHint = simHint;
        return this;
    }

    public SosMessageDialogBuilder setOk(String text){
        this.okText = text;
        okVisible=true;
        return this;
    }

    public SosMessageDialogBuilder setCancel(String text){
        this.cancelText = text;
        this.cancelVisible=true;
        return this;
    }

    public SosMessageDialogBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public SosMessageDialogBuilder setInitMessage(String message){
        this.initMessage = message;
        return this;
    }

    public SosMessageDialog preBuilder(){

        SosMessageDialog dialog = new SosMessageDialog(activity,this);
        // Allow the dialog to take focus and show the soft keyboard
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        return dialog;
    }
}

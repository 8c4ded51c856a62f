/*
 * Fluent builder for LoadingDialog. The setters store the text, the background style and the
 * cancel permission, and preBuilder creates a dialog from them.
 */
package com.syvazo.module.settting.ui;

import android.app.Activity;
import android.view.WindowManager;

public class LoadingDialogBuilder {
    Boolean darkBackground = false;
    String mText;
    Boolean cancelable = false;
    private Activity activity;

    public LoadingDialogBuilder(Activity activity) {
        this.activity = activity;
    }


    public LoadingDialogBuilder setContent(String text){
        mText = text;
        return this;
    }
    public LoadingDialogBuilder setDarkBackground(boolean dark){
        darkBackground = dark;
        return  this;
    }

    public LoadingDialogBuilder setIsCanCel(boolean iscancel){
        cancelable = iscancel;
        return this;
    }



    /**
     * Each call creates a new dialog and returns it without showing it; the caller must call show.
     */
    public LoadingDialog preBuilder(){
        LoadingDialog loadingDialog = new LoadingDialog(activity,this);
        // Clearing both flags makes the dialog window focusable and lets it interact with the
        // input method.
        loadingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        return loadingDialog;
    }
}

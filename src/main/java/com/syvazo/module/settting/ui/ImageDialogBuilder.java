/*
 * Fluent builder that collects the texts, image URL, button callbacks and auto-dismiss flag for an
 * ImageDialog; each setter stores one value and returns the builder. The dialog reads these
 * package-private fields when constructed. Its button listeners keep reading autoDismiss and the
 * callbacks on each click, so later changes to the builder still affect the buttons.
 */
package com.syvazo.module.settting.ui;

import android.content.Context;
import android.view.WindowManager;

public class ImageDialogBuilder {

    private Context mContext;
    /**
     * Defaults to true, so each button dismisses the dialog before its callback runs unless this
     * is turned off.
     */
    boolean autoDismiss = true;
    String cancelText;
    ImageDialogClickListener cancelListener;
    String okText;
    ImageDialogClickListener okListener;
    String imageUrl;
    String content;
    String mTitle;

    public ImageDialogBuilder(Context context) {
        mContext = context;
    }

    public ImageDialogBuilder setOKListener(ImageDialogClickListener listener) {
        this.okListener = listener;
        return this;
    }

    public ImageDialogBuilder setCancelListener(ImageDialogClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public ImageDialogBuilder setOk(String okText) {
        this.okText = okText;
        return this;
    }

    public ImageDialogBuilder setCancel(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ImageDialogBuilder setImgUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }




    public ImageDialogBuilder setContent(String text) {
        this.content = text;
        return this;
    }


    public ImageDialogBuilder setTitle(String title) {
        this.mTitle = title;
        return this;
    }

    public ImageDialogBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    /**
     * Builds the dialog without showing it. It clears the not-focusable and alternate-input-method
     * window flags so the dialog window can take input focus.
     */
    public ImageDialog preBuilder() {
        ImageDialog dialog = new ImageDialog(mContext, this);
        dialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        return dialog;
    }
}

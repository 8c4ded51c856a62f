/*
 * Collects settings for a TiggleDialog through chained setters, each returning this builder, and
 * preBuilder creates the dialog from the activity and the builder. The dialog's click listeners
 * read the builder's fields directly at click time. autoDismiss decides whether OK dismisses and
 * tuya whether cancel dismisses, while dialogListener and titleIconListener receive the events.
 */
package com.syvazo.module.settting.ui;

import android.app.Activity;
import android.view.WindowManager;

public class TiggleDialogBuilder {
    private Activity activity;

    String iconUrl;
    String title;
    String okText;
    /**
     * hasOk and hasCancel become true only through setOk and setCancel, and nothing here sets them
     * back to false.
     */
    boolean hasOk =false;
    String cancelText;
    boolean hasCancel =false;
    TiggleDialogCallback dialogListener;
    String tiggleHint;
    String typeString;
    String id;
    /**
     * DialogOkClickListener reads this on every OK click; false keeps the dialog open so the
     * callback can change its content.
     */
    boolean autoDismiss = true;
    /**
     * When true, DialogCancelClickListener leaves the dialog open on cancel and only notifies
     * dialogListener.
     */
    boolean tuya = false;
    int titleIconType = 0;
    TitleIconClickCallback titleIconListener;

    public TiggleDialogBuilder(Activity activity){
        this.activity = activity;
    }
    /**
     * Despite the name, the listener set here also receives onCancel.
     */
    public TiggleDialogBuilder setOKListener(TiggleDialogCallback dialogListener){
        this.dialogListener = dialogListener;
        return this;
    }

    public TiggleDialogBuilder setIconUrl(String url) {
        this.iconUrl = url;
        return this;
    }

    public TiggleDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public TiggleDialogBuilder setOk(String text) {
        this.okText = text;
        this.hasOk = true;
        return this;
    }

    public TiggleDialogBuilder setCancel(String text) {
        this.cancelText = text;
        this.hasCancel = true;
        return this;
    }

    public TiggleDialogBuilder setTiggleHint(String hint) {
        this.tiggleHint = hint;
        return this;
    }

    public TiggleDialogBuilder setTypeString(String typeString) {
        this.typeString = typeString;
        return this;
    }

    public TiggleDialogBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public TiggleDialogBuilder setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public TiggleDialog preBuilder(){
        TiggleDialog tiggleDialog = new TiggleDialog(activity,this);
        // Clearing FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM lets the dialog window take focus
        // and interact with the input method.
        tiggleDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        return tiggleDialog;
    }

    public TiggleDialogBuilder setTitleIconType(int type) {
        this.titleIconType = type;
        return this;
    }

    public TiggleDialogBuilder setTitleIconListener(TitleIconClickCallback listener) {
        this.titleIconListener = listener;
        return this;
    }

    public TiggleDialogBuilder isTuya(boolean isTuya) {
        this.tuya = isTuya;
        return this;
    }
}

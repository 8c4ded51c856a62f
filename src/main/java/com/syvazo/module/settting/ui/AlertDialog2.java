/*
 * Builds a modal alert with a message, an optional result icon and up to two buttons, all set up
 * through the nested builder and applied once in the dialog constructor. Callers chain builder
 * setters, then call preBuilder, which constructs the dialog and makes its window focusable. The
 * constructor reads the builder's private fields directly, so the builder is the shared
 * configuration state; the dialog's own setters, called later, override what the builder applied.
 * The builder's canCancel flag, checked in cancel(), decides whether the back key or an outside
 * touch closes the dialog.
 */
package com.syvazo.module.settting.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class AlertDialog2 extends Dialog {
    Context mContext;
    LocalCustomButton okButton;
    LocalCustomButton cancelButton;
    int layoutId;
    private LocalTextView contentText;
    private ImageView contentImage;
    /**
     * Copied from the builder at the end of the constructor; when false, cancel() returns without
     * closing, while dismiss() from the buttons still works.
     */
    private boolean canCancel = true;

    public AlertDialog2(Context context, final AlertDialogBuilder builder) {
        super(context, R.style.CustomDialogStyle);
        mContext = context;

        layoutId = R.layout.alert_dialog;

        View v = LayoutInflater.from(mContext).inflate(layoutId, null);
        this.setContentView(v);
        contentText = (LocalTextView) v.findViewById(R.id.alert_dialog_content);

        okButton = (LocalCustomButton) v.findViewById(R.id.alert_dialog_ok);
        cancelButton = (LocalCustomButton) v.findViewById(R.id.alert_dialog_cancel);
        contentImage = (ImageView) v.findViewById(R.id.alert_dialog_content_imageview);

        // This default handler always dismisses before notifying, whatever autoDismiss says; it is
        // replaced below when cancel text and a listener are both set.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (builder.cancelListener != null) {
                    builder.cancelListener.onClick();
                }
            }
        });
        // Dismisses first only when autoDismiss is true, so with autoDismiss false the listener
        // decides whether the dialog closes.
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.autoDismiss) {
                    dismiss();
                }
                if (builder.okListener != null) {
                    builder.okListener.onOkClick();
                }

            }
        });

        // Any setOk call sets hasOkText, even with null or empty text, so this button is hidden
        // only when the builder never called setOk.
        if (builder.hasOkText) {
            okButton.setLocalText(builder.okText);
            okButton.setVisibility(View.VISIBLE);
        } else {
            okButton.setVisibility(View.GONE);
        }

        // The icon shows only when showSuccessView is set; isSuccess defaults to true, so the
        // succeed icon is used unless setIsSuccess(false) was called.
        if (builder.showSuccessView) {
            contentImage.setVisibility(View.VISIBLE);
            if (builder.isSuccess) {
                contentImage.setImageResource(R.drawable.icon_dialogue_succeed);
            } else {
                contentImage.setImageResource(R.drawable.icon_dialogue_failed);
            }
        } else {
            contentImage.setVisibility(View.GONE);
        }

        // Zero means no color was chosen, so the layout's own text color stays; a fully
        // transparent color value (0) cannot be applied this way.
        if (builder.getOkColor() != 0) {
            okButton.setTextColor(builder.getOkColor());
        }

        if (builder.getCancelColor() != 0) {
            cancelButton.setTextColor(builder.getCancelColor());
        }

        if (builder.hasCancelText) {
            cancelButton.setLocalText(builder.cancelText);
            cancelButton.setVisibility(View.VISIBLE);
            // Replaces the default handler set above so that cancel now honours autoDismiss;
            // without a listener, the default dismiss-only handler stays.
            if (builder.cancelListener != null) {
                cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (builder.autoDismiss) {
                            dismiss();
                        }
                        builder.cancelListener.onClick();
                    }
                });
            }
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        contentText.setLocalText(builder.content);

        // Read by cancel() on every call.
        canCancel = builder.canCancel;

    }

    /**
     * Entry point for the chain; the builder only holds settings and creates no views until
     * preBuilder.
     */
    public static AlertDialogBuilder createBuilder(Context context) {
        return new AlertDialogBuilder(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The back key and touches outside the window go through cancel(), so returning early keeps
     * the dialog open when canCancel is false.
     */
    @Override
    public void cancel() {
        if (canCancel == false) {
            return;
        }
        super.cancel();
    }

    public void setOKText(String ok) {
        okButton.setLocalText(ok);
    }

    public void setCancelText(String cancel) {
        cancelButton.setLocalText(cancel);
    }

    /**
     * Replaces the builder-installed handler entirely, so neither autoDismiss nor the builder's
     * okListener runs for this button afterwards.
     */
    public void setOKClick(View.OnClickListener clickListener) {
        okButton.setOnClickListener(clickListener);
    }

    public void setCancel(View.OnClickListener onClickListener) {
        cancelButton.setOnClickListener(onClickListener);
    }

    public void setContent(String content) {
        contentText.setLocalText(content);
    }

    public interface AlertOkListener {
        void onOkClick();
    }

    public interface AlertCancelListener {
        void onClick();
    }

    /**
     * Settings holder whose setters return this for chaining; the dialog reads these fields once
     * in its constructor, so changes after preBuilder do not reach that dialog.
     */
    public static class AlertDialogBuilder {
        private Context mContext;
        private String content;
        private String okText;
        private String cancelText;

        private AlertOkListener okListener;
        private AlertCancelListener cancelListener;

        private boolean hasOkText = false;
        private boolean hasCancelText = false;

        private boolean canCancel = true;
        private boolean autoDismiss = true;
        private boolean showSuccessView;

        private int okColor = 0;

        private int cancelColor = 0;

        private boolean isSuccess = true;


        public AlertDialogBuilder(Context context) {
            this.mContext = context;
        }

        public AlertDialogBuilder setOKListener(AlertOkListener listener) {
            okListener = listener;
            return this;
        }

        /**
         * Assigns the same field as setCancelListener; whichever of the two is called last wins.
         */
        public AlertDialogBuilder setCancelListern(AlertCancelListener listener) {
            cancelListener = listener;
            return this;
        }

        public AlertDialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public AlertDialogBuilder setOk(String ok) {
            this.okText = ok;
            hasOkText = true;
            return this;
        }

        public AlertDialogBuilder setCancelListener(AlertCancelListener cancelListener) {
            this.cancelListener = cancelListener;
            return this;
        }

        /**
         * Null or empty text hides the cancel button and keeps any earlier cancelText unused; for
         * example, setCancel("No") then setCancel("") leaves the button hidden.
         */
        public AlertDialogBuilder setCancel(String cancel) {
            if (TextUtils.isEmpty(cancel)) {
                hasCancelText = false;
            } else {
                this.cancelText = cancel;
                hasCancelText = true;
            }
            return this;
        }

        public AlertDialogBuilder setAutoDissmiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public AlertDialogBuilder setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
            return this;
        }


        public AlertDialogBuilder setIsShowSuccessView(boolean show) {
            this.showSuccessView = show;
            return this;
        }

        public AlertDialogBuilder setIsSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
            return this;
        }

        public int getOkColor() {
            return okColor;
        }

        public AlertDialogBuilder setOkColor(int okColor) {
            this.okColor = okColor;
            return this;
        }

        public int getCancelColor() {
            return cancelColor;
        }

        public AlertDialogBuilder setCancelColor(int cancelColor) {
            this.cancelColor = cancelColor;
            return this;
        }

        /**
         * Creates the dialog and clears FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM so the window
         * can take focus and work with the soft keyboard; it does not call show().
         */
        public AlertDialog2 preBuilder() {
            AlertDialog2 dlg = new AlertDialog2(mContext, this);
            dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            return dlg;

        }
    }
}

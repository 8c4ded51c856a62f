/*
 * Builds an alert with a message, an optional icon, a cancel button and two confirm buttons, each
 * confirm button reporting to its own listener. Callers chain builder setters and call preBuilder,
 * which constructs the dialog and makes its window focusable; the constructor reads the builder's
 * fields once to set handlers, texts and visibility. The cancel button only dismisses and has no
 * listener hook. canCancel, copied from the builder, decides in cancel() whether the back key or
 * an outside touch closes the dialog.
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

public class AlertDialogV2 extends Dialog {
    Context mContext;
    LocalCustomButton okButton;
    LocalCustomButton okV2Button;
    LocalCustomButton cancelButton;
    int layoutId;
    private LocalTextView contentText;
    private ImageView contentImage;
    private boolean canCancel = true;

    public AlertDialogV2(Context context, final AlertDialogV2Builder builder) {
        super(context, R.style.CustomDialogStyle);
        mContext = context;

        layoutId = R.layout.alert_dialog_v2;

        View v = LayoutInflater.from(mContext).inflate(layoutId, null);
        this.setContentView(v);
        contentText = (LocalTextView) v.findViewById(R.id.alert_dialog_content);

        okButton = (LocalCustomButton) v.findViewById(R.id.alert_dialog_ok);
        okV2Button = (LocalCustomButton) v.findViewById(R.id.alert_dialog_ok_v2);
        cancelButton = (LocalCustomButton) v.findViewById(R.id.alert_dialog_cancel);
        contentImage = (ImageView) v.findViewById(R.id.alert_dialog_content_imageview);

        // Cancel always dismisses, ignoring autoDismiss, and notifies no one; setCancel on the
        // dialog is the only way to attach other behaviour.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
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

        // Same pattern as the first confirm button but reports to okV2Listener, so both confirm
        // buttons share one autoDismiss setting.
        okV2Button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.autoDismiss) {
                    dismiss();
                }
                if (builder.okV2Listener != null) {
                    builder.okV2Listener.onOkClick();
                }

            }
        });

        if (builder.hasOkText) {
            okButton.setLocalText(builder.okText);
            okButton.setVisibility(View.VISIBLE);
        } else {
            okButton.setVisibility(View.GONE);
        }

        // This button has no visibility flag and keeps the layout's visibility; it receives
        // okV2Text even if setOkV2 was never called, in which case that value is null.
        okV2Button.setLocalText(builder.okV2Text);

        // showOkView only toggles visibility; the image itself comes from the layout.
        if (builder.showOkView) {
            contentImage.setVisibility(View.VISIBLE);
        } else {
            contentImage.setVisibility(View.GONE);
        }

        // Zero means no color was chosen; the cancel button's color cannot be set in this dialog.
        if (builder.getOkColor() != 0) {
            okButton.setTextColor(builder.getOkColor());
        }

        // hasCancelText is false when setCancel was never called or was given null or empty text.
        if (builder.hasCancelText) {
            cancelButton.setLocalText(builder.cancelText);
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        contentText.setLocalText(builder.content);

        canCancel = builder.canCancel;

    }

    public static AlertDialogV2Builder createBuilder(Context context) {
        return new AlertDialogV2Builder(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The back key and outside touches go through cancel(), so when canCancel is false only the
     * buttons, via dismiss, close the dialog.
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

    public void setOKV2Text(String okV2) {
        okV2Button.setLocalText(okV2);
    }

    public void setCancelText(String cancel) {
        cancelButton.setLocalText(cancel);
    }

    /**
     * Replaces the builder handler of the first confirm button, dropping autoDismiss and
     * okListener; the second confirm button has no such setter.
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

    public interface AlertDialogV2OkListener {
        void onOkClick();
    }

    /**
     * Settings holder with chaining setters; the two confirm listeners share the
     * AlertDialogV2OkListener type but are stored separately.
     */
    public static class AlertDialogV2Builder {
        private Context mContext;
        private String content;
        private String okText, okV2Text;
        private String cancelText;

        private AlertDialogV2OkListener okListener;

        private AlertDialogV2OkListener okV2Listener;


        private boolean hasOkText = false;
        private boolean hasCancelText = false;

        private boolean canCancel = true;
        private boolean autoDismiss = true;
        private boolean showOkView;

        private int okColor = 0;

        public AlertDialogV2Builder(Context context) {
            this.mContext = context;
        }

        public AlertDialogV2Builder setOKListener(AlertDialogV2OkListener listener) {
            okListener = listener;
            return this;
        }

        public AlertDialogV2Builder setOKV2Listener(AlertDialogV2OkListener listener) {
            okV2Listener = listener;
            return this;
        }

        public AlertDialogV2Builder setContent(String content) {
            this.content = content;
            return this;
        }

        /**
         * Makes the first confirm button visible even for null or empty text.
         */
        public AlertDialogV2Builder setOk(String ok) {
            this.okText = ok;
            hasOkText = true;
            return this;
        }

        public AlertDialogV2Builder setOkV2(String okV2) {
            this.okV2Text = okV2;
            return this;
        }

        public AlertDialogV2Builder setCancel(String cancel) {
            if (TextUtils.isEmpty(cancel)) {
                hasCancelText = false;
            } else {
                this.cancelText = cancel;
                hasCancelText = true;
            }

            return this;
        }

        public AlertDialogV2Builder setAutoDissmiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public AlertDialogV2Builder setCanCancel(boolean canCancel) {
            this.canCancel = canCancel;
            return this;
        }


        public AlertDialogV2Builder setIsShowOkView(boolean isShowOkView) {
            this.showOkView = isShowOkView;
            return this;
        }

        public int getOkColor() {
            return okColor;
        }

        public AlertDialogV2Builder setOkColor(int okColor) {
            this.okColor = okColor;
            return this;
        }

        /**
         * Constructs the dialog and clears FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM so the
         * window can take focus and work with the soft keyboard; the caller still has to call
         * show().
         */
        public AlertDialogV2 preBuilder() {
            AlertDialogV2 dlg = new AlertDialogV2(mContext, this);
            dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            return dlg;

        }
    }
}

/*
 * Builds a message dialog from a CommonDialogBuilder. The constructor inflates a fixed layout,
 * finds the content text, the optional result icon and two buttons, and applies the builder's
 * texts, visibility flags and colours. Both buttons get default click listeners first. The cancel
 * listener is replaced only when the builder shows a cancel button and has a cancelListener. The
 * cancelable flag taken from the builder gates cancel(), and the setters change texts and handlers
 * after construction.
 */
package com.syvazo.module.settting.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class CustomAlertDialog extends Dialog {
    LocalCustomButton okButton, cancelButton;
    private LocalTextView contentText;
    private ImageView contentImage;
    /**
     * Always set to the alert_dialog layout in the constructor.
     */
    int layoutId;
    Context mContext;
    /**
     * Starts true and is overwritten from builder.canCancel as the constructor's last step.
     */
    private boolean cancelable = true;

    public CustomAlertDialog(Context context, CommonDialogBuilder builder) {
        super(context, R.style.CustomDialogStyle);
        mContext = context;
        layoutId = R.layout.alert_dialog;

        // Inflated with no parent, so the layout's root view is used as the dialog content
        // directly.
        View mView = LayoutInflater.from(mContext).inflate(
                layoutId, null);
        setContentView(mView);

        contentText = (LocalTextView) mView
                .findViewById(R.id.alert_dialog_content);

        okButton = (LocalCustomButton) mView.findViewById(R.id.alert_dialog_ok);
        cancelButton = (LocalCustomButton) mView
                .findViewById(R.id.alert_dialog_cancel);
        contentImage = (ImageView) mView.findViewById(R.id.alert_dialog_content_imageview);
        // Listeners are attached before the visibility checks, so even a hidden button has one.
        // The cancel listener set here is replaced further down only when hasCancel and
        // cancelListener are both set.
        cancelButton.setOnClickListener(new DefaultCancelClickListener(this, builder));
        okButton.setOnClickListener(new CommonDialogOkClickListener(this, builder));
        if (builder.hasOk) {
            okButton.setLocalText(builder.okText);
            okButton.setVisibility(View.VISIBLE);
        } else {
            okButton.setVisibility(View.GONE);
        }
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
        //设置颜色
        if (builder.getOkColor() != 0) {
            // A colour of 0 means none was given, so the button keeps its layout colour.
            okButton.setTextColor(builder.getOkColor());
        }
        if (builder.getCancelColor() != 0) {
            cancelButton.setTextColor(builder.getCancelColor());
        }
        if (builder.hasCancel) {
            cancelButton.setLocalText(builder.cancelText);
            cancelButton.setVisibility(View.VISIBLE);
            if (builder.cancelListener != null) {
                cancelButton.setOnClickListener(new CommonDialogCancelClickListener(this, builder));
            }
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        contentText.setLocalText(builder.contentText);
        // Read only by the cancel() override below.
        cancelable = builder.canCancel;
    }

    /**
     * The returned builder is what the constructor expects as its second argument.
     */
    public static CommonDialogBuilder createBuilder(Context context) {
        CommonDialogBuilder builder = new CommonDialogBuilder(context);
        return builder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void cancel() {
        // When the builder set canCancel false, this drops every cancel request, including ones
        // from the back key or an outside touch. dismiss() is not overridden and still closes the
        // dialog.
        if (cancelable) {
            super.cancel();
        }
    }

    public void setOKText(String string) {
        okButton.setLocalText(string);
    }

    public void setCancelText(String string) {
        cancelButton.setLocalText(string);
    }

    /**
     * Replaces the CommonDialogOkClickListener set in the constructor, so the builder-driven ok
     * handling no longer runs.
     */
    public void setOKClick(View.OnClickListener listener) {
        okButton.setOnClickListener(listener);
    }

    /**
     * Replaces whichever cancel listener the constructor chose.
     */
    public void setCancel(View.OnClickListener listener) {
        cancelButton.setOnClickListener(listener);
    }

    public void setContent(String string) {
        contentText.setLocalText(string);
    }
}

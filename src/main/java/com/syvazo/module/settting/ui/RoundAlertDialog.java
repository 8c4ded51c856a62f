/*
 * A message dialog configured from a MessageDialogBuilder. The constructor inflates
 * round_alert_dialog, fills in the content and OK text, chooses round or rectangular button
 * styling and wires the button area to RoundAlertDialogClickListener. The builder's cancelable
 * flag, checked in the overridden cancel(), decides whether back or an outside touch can close it.
 */
package com.syvazo.module.settting.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class RoundAlertDialog extends Dialog
{
    private LocalTextView contentText;
    int layoutId;
    Context mContext;
    LocalTextView okButton;
    RelativeLayout buttonLayout;
    private boolean cancelable;

    public RoundAlertDialog(Context context, MessageDialogBuilder builder) {
        super(context, R.style.CustomDialogStyle);
        // cancelable starts as true and is replaced by the builder's value at the end of the
        // constructor.
        this.cancelable = true;
        this.mContext = context;
        this.layoutId = R.layout.round_alert_dialog;
        final View inflate = LayoutInflater.from(this.mContext).inflate(this.layoutId, null);
        this.setContentView(inflate);
        this.contentText = (LocalTextView)inflate.findViewById(R.id.round_alert_dialog_content);
        this.okButton = (LocalTextView)inflate.findViewById(R.id.round_alert_dialog_ok);
        this.buttonLayout = (RelativeLayout)inflate.findViewById(R.id.round_btn_layout);
        // Non-round styling swaps the container background and removes all four compound drawables
        // from okButton.
        if (!builder.round) {
            this.buttonLayout.setBackground(this.mContext.getResources().getDrawable(R.drawable.round_alert_btn_rectangle_2));
            this.okButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Clicks are handled on the buttonLayout container. setOKClick instead attaches to
        // okButton, and a view with a click listener takes the taps that land on it.
        this.buttonLayout.setOnClickListener(new RoundAlertDialogClickListener(this, builder));
        this.buttonLayout.setOnTouchListener(new TouchAlphaListener(this));
        // Without an OK button the whole button area is hidden, so only cancel() or dismiss() can
        // close the dialog.
        if (builder.hasOk) {
            this.okButton.setLocalText(builder.okText);
            this.buttonLayout.setVisibility(View.VISIBLE);
        }
        else {
            this.buttonLayout.setVisibility(View.GONE);
        }
        this.contentText.setLocalText(builder.content);
        this.cancelable = builder.cancelable;
    }

    public static MessageDialogBuilder createBuilder(final Context context) {
        return new MessageDialogBuilder(context);
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void cancel() {
        // Back presses and outside touches go through cancel(), so with cancelable false they
        // leave the dialog open, while dismiss() still closes it.
        if (this.cancelable) {
            super.cancel();
        }
    }

    public void setOKText(final String localText) {
        this.okButton.setLocalText(localText);
    }

    public void setOKClick(final View.OnClickListener onClickListener) {
        this.okButton.setOnClickListener(onClickListener);
    }

    public void setContent(final String localText) {
        this.contentText.setLocalText(localText);
    }
}

/*
 * Dialog with a title, a tappable zone field and optional OK and Cancel buttons, all set up in the
 * constructor from a PhoneZoneDialogBuilder. The constructor inflates the layout and attaches
 * three listeners that hold this dialog and the builder. It then copies the builder's texts and
 * visibility flags onto the views. Cancel only dismisses the dialog. Taps on the zone field and on
 * OK go to the builder's listener, and OK also passes along the field's text.
 */
package com.syvazo.module.settting.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class PhoneZoneDialog extends Dialog {
    Context mContext;
    int layoutResId;
    LocalCustomButton okButton, cancelButton;
    LocalTextView titleView, phoneZoneInput;

    public PhoneZoneDialog(Context context, PhoneZoneDialogBuilder builder) {
        super(context, R.style.CustomDialogStyle);
        this.mContext = context;
        this.layoutResId = R.layout.phonezone_dialog;
        // The view is inflated with a null parent because setContentView attaches it to the dialog
        // window.
        View layout = LayoutInflater.from(mContext).inflate(layoutResId, null);
        setContentView(layout);

        okButton = (LocalCustomButton) layout.findViewById(R.id.alert_dialog_ok);
        cancelButton = (LocalCustomButton) layout.findViewById(R.id.alert_dialog_cancel);
        titleView = (LocalTextView) layout.findViewById(R.id.dialog_title);
        phoneZoneInput = (LocalTextView) layout.findViewById(R.id.phone_zone_input);

        // The listeners keep the builder itself, so they read its listener and autoDismiss when a
        // click happens, not when the dialog is built.
        cancelButton.setOnClickListener(new PhoneZoneCancelListener(this));

        okButton.setOnClickListener(new PhoneZoneOkListener(this, builder));

        phoneZoneInput.setOnClickListener(new PhoneZoneClickListener(this, builder));

        titleView.setLocalText(builder.content);
        // phoneZoneValue is written first and then replaced by defaultName when defaultName is
        // non-empty, so defaultName wins when both are set.
        phoneZoneInput.setLocalText(builder.phoneZoneValue);
        // A button with no text set on the builder is hidden with GONE, so it takes no space in
        // the layout.
        if (builder.showOk) {
            okButton.setLocalText(builder.okText);
            okButton.setVisibility(View.VISIBLE);
        } else {
            okButton.setVisibility(View.GONE);
        }
        if (builder.showCancel) {
            cancelButton.setLocalText(builder.cancelText);
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(builder.defaultName)) {
            phoneZoneInput.setText(builder.defaultName);
        }
    }

    public static PhoneZoneDialogBuilder createBuilder(Context context) {
        return new PhoneZoneDialogBuilder(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void cancel() {
        super.cancel();

    }
}

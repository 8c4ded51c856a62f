/*
 * Dialog with a title, one text input and optional OK and cancel buttons, set up entirely from an
 * EditTextDialogBuilder in the constructor. It inflates the layout and wires cancel to dismiss. OK
 * goes to an EditTextDialogOkListener, which reads inputEditText. It then applies the builder's
 * texts, visibility, colors and default input. Builder changes made after construction are not
 * applied, except autoDismiss and okListener, which the OK listener reads at click time.
 */
package com.syvazo.module.settting.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class EditTextDialog extends Dialog {

    Context mContext;
    int layoutId;
    LocalCustomButton okButton;
    LocalCustomButton cancelButton;
    EditText inputEditText;
    LocalTextView titleView;

    public EditTextDialog(Context context, EditTextDialogBuilder builder) {
        super(context, R.style.CustomDialogStyle);
        this.mContext = context;
        this.layoutId = R.layout.edittext_dialog;

        // Inflated without a parent; setContentView then makes it the dialog's whole content, so
        // all findViewById calls below search this tree.
        View contentView = LayoutInflater.from(mContext).inflate(layoutId, null);
        setContentView(contentView);
        okButton = (LocalCustomButton) contentView.findViewById(R.id.alert_dialog_ok);
        cancelButton = (LocalCustomButton) contentView.findViewById(R.id.alert_dialog_cancel);
        titleView = (LocalTextView) contentView.findViewById(R.id.dialog_title);
        inputEditText = (EditText) contentView.findViewById(R.id.edittext_input);
        cancelButton.setOnClickListener(new EditTextDialogCancelListener(this));
        okButton.setOnClickListener(new EditTextDialogOkListener(this, builder));
        titleView.setLocalText(builder.content);

        // Buttons stay hidden unless setOk or setCancel was called on the builder, because showOk
        // and showCancel start false.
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
        // 0 means no color was set, so the layout's own text color is kept.
        if (builder.getOkColor() != 0) {
            okButton.setTextColor(builder.getOkColor());
        }

        if (builder.getCancelColor() != 0) {
            cancelButton.setTextColor(builder.getCancelColor());
        }
        // A null or empty default name leaves the input as the layout defines it.
        if (!TextUtils.isEmpty(builder.defaultName)) {
            inputEditText.setText(builder.defaultName);
        }
    }

    public static EditTextDialogBuilder createBuilder(Context context) {
        return new EditTextDialogBuilder(context);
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

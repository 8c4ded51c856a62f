/*
 * A password entry dialog built entirely in its constructor from a PasswordDialogBuilder: it
 * inflates the layout, finds the title, grid password input and two buttons, attaches the OK and
 * cancel handlers, and shows or hides each button from the builder's flags. createBuilder starts a
 * builder, and the builder's preBuilder returns the finished dialog for the caller to show.
 */
package com.syvazo.module.settting.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.jungly.gridpasswordview.GridPasswordView;

public class PasswordInputDialog extends Dialog {

    LocalTextView titleView;
    GridPasswordView passwordInput;
    LocalCustomButton okButton;

    LocalCustomButton cancelButton;

    int layoutId;
    Context mContext;

    public PasswordInputDialog(Context context, PasswordDialogBuilder builder) {
        super(context, R.style.CustomDialogStyle);
        mContext = context;
        layoutId = R.layout.change_password_dialog;

        View view=LayoutInflater.from(mContext).inflate(layoutId,null);
        setContentView(view);
        okButton = (LocalCustomButton) view.findViewById(R.id.alert_dialog_ok);
        cancelButton = (LocalCustomButton) view.findViewById(R.id.alert_dialog_cancel);
        titleView = (LocalTextView) view.findViewById(R.id.password_dialog_title);
        passwordInput = (GridPasswordView) view.findViewById(R.id.password_dialog_input);
        cancelButton.setOnClickListener(new CancelDialogClickListener(this, builder));
        okButton.setOnClickListener(new OkDialogClickListener(this, builder));
        // The builder's content text becomes the dialog title.
        titleView.setLocalText(builder.content);
        // A button whose text was never set is GONE and takes no layout space.
        if (builder.okVisible) {
            okButton.setLocalText(builder.okText);
            okButton.setVisibility(View.VISIBLE);
        } else {
            okButton.setVisibility(View.GONE);
        }
        if (builder.cancelVisible) {
            cancelButton.setLocalText(builder.cancelText);
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
    }

    public static PasswordDialogBuilder createBuilder(Context context) {
        return new PasswordDialogBuilder(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * This empty override makes Dialog.cancel(), which runs on a back press, leave the dialog
     * open, so it closes through dismiss calls such as those in the button handlers.
     */
    @Override
    public void cancel() {

    }
}

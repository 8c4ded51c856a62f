/*
 * Collects a short text message in a dialog with a live remaining-character counter, a save button
 * enabled only while text is present, an optional hint line and an optional cancel button. Callers
 * set up the nested builder and call preBuilder; the constructor applies the builder, installs the
 * length filter and text watcher, and routes both buttons to the single SosMessageDialogListener.
 * Back-key and outside-touch cancellation do nothing, so the dialog closes only through its
 * buttons or an explicit dismiss.
 */
package com.syvazo.module.settting.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.util.StringResUtils;

public class SosMessageDialog extends Dialog {
    Activity activity;
    LocalTextView saveButton;
    LocalTextView cancelButton;
    LocalTextView inputCount;
    LocalTextView mTitle;
    LocalTextView noSimHint;
    EditText inputEdit;
    int layoutId;

    public SosMessageDialog(final Activity context, final SosMessageDialogBuilder builder) {
        super(context, R.style.SosDialogStyle);
        activity = context;

        layoutId = R.layout.sos_message_dialog;

        View v = LayoutInflater.from(activity).inflate(layoutId, null);
        this.setContentView(v);

        saveButton = (LocalTextView) v.findViewById(R.id.sos_message_dialog_save);
        cancelButton = (LocalTextView) v.findViewById(R.id.sos_message_dialog_cancel);
        inputCount = (LocalTextView) v.findViewById(R.id.sos_message_dialog_input_count);
        mTitle = (LocalTextView) v.findViewById(R.id.title);
        noSimHint = (LocalTextView) v.findViewById(R.id.sos_message_dialog_nosim_hint);

        // Overwritten a few lines below once the initial text is in place.
        inputCount.setText(builder.maxLength + "");

        inputEdit = (EditText) v.findViewById(R.id.sos_message_input);
        inputEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Soft-keyboard actions may arrive with a null event, which maps to
                // KEYCODE_UNKNOWN and is not consumed; Enter key events are reported as handled,
                // so the editor takes no further action on them.
                int code = event == null ? KeyEvent.KEYCODE_UNKNOWN : event.getKeyCode();
                if (code == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        // The text is set before the filter and watcher are installed, so the initial message is
        // not trimmed to maxLength and afterTextChanged does not see it; the counter and save
        // state are therefore computed here by hand. Example: maxLength 140 and a 20-character
        // message give 120.
        inputEdit.setText(builder.initMessage);
        inputCount.setText((builder.maxLength - inputEdit.length()) + "");
        if (TextUtils.isEmpty(inputEdit.getText())) {
            saveButton.setEnabled(false);
            saveButton.setAlpha(0.5f);
        } else {
            saveButton.setEnabled(true);
            saveButton.setAlpha(1);
        }
        // Limits later edits to maxLength characters; with the default 140, input stops at 140 and
        // the counter reaches 0.
        inputEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(builder.maxLength)});
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the remaining characters and the save-button state after every edit,
                // the same way as the setup above.
                inputCount.setText((builder.maxLength - inputEdit.length()) + "");
                if (TextUtils.isEmpty(inputEdit.getText())) {
                    saveButton.setEnabled(false);
                    saveButton.setAlpha(0.5f);
                } else {
                    saveButton.setEnabled(true);
                    saveButton.setAlpha(1);
                }
            }
        });
        // Dismisses before notifying and calls onCancel whatever autoDismiss says.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (builder.okListener != null) {
                    builder.okListener.onCancel(SosMessageDialog.this);
                }
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With autoDismiss false the listener receives the dialog and must dismiss it
                // itself; the message is read from the field after any dismiss.
                if (builder.autoDismiss) {
                    dismiss();
                }
                if (builder.okListener != null) {
                    builder.okListener.onOkClick(SosMessageDialog.this, inputEdit.getText().toString());
                }

            }
        });

        if (builder.hasOkText) {
            saveButton.setLocalText(builder.okText);
            saveButton.setVisibility(View.VISIBLE);
        } else {
            saveButton.setVisibility(View.GONE);
        }

        // A null or empty hint hides the line; any other text is shown.
        if (TextUtils.isEmpty(builder.simHint) == true) {
            noSimHint.setVisibility(View.GONE);
        } else {
            noSimHint.setLocalText(builder.simHint);
            noSimHint.setVisibility(View.VISIBLE);
        }


        if (builder.hasCancelText) {
            cancelButton.setLocalText(builder.cancelText);
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        // The hint and title always come from string resources, not from the builder.
        inputEdit.setHint(StringResUtils.s(cancelButton.getResources().getString(R.string.sos_message_dialog_hint)));
        mTitle.setLocalText(activity.getResources().getString(R.string.sos_message_dialog_title));
    }

    public static SosMessageDialogBuilder createBuilder(Activity context) {
        return new SosMessageDialogBuilder(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Empty override: back-key and outside-touch cancellation are ignored, and onCancel is not
     * called for them.
     */
    @Override
    public void cancel() {
    }

    public interface SosMessageDialogListener {
        void onOkClick(SosMessageDialog dialog, String message);

        void onCancel(SosMessageDialog dialog);
    }

    /**
     * Settings holder with chaining setters; maxLength defaults to 140 and autoDismiss to true.
     */
    public static class SosMessageDialogBuilder {
        private Activity activity;
        private String okText;
        private String simHint;
        private String cancelText;
        private SosMessageDialogListener okListener;
        private boolean hasOkText = false;
        private boolean hasCancelText = false;
        private boolean autoDismiss = true;
        private int maxLength = 140;
        private String initMessage;

        public SosMessageDialogBuilder(Activity context) {
            this.activity = context;
        }

        public SosMessageDialogBuilder setOKListener(SosMessageDialogListener listener) {
            okListener = listener;
            return this;
        }

        public SosMessageDialogBuilder setMaxLength(int length) {
            this.maxLength = length;
            return this;
        }

        public SosMessageDialogBuilder setSimHint(String simHint) {
            this.simHint = simHint;
            return this;
        }

        public SosMessageDialogBuilder setOk(String ok) {
            this.okText = ok;
            hasOkText = true;
            return this;
        }

        /**
         * Any call, even with null or empty text, makes the cancel button visible; without a call
         * the button is hidden.
         */
        public SosMessageDialogBuilder setCancel(String cancel) {
            this.cancelText = cancel;
            hasCancelText = true;
            return this;
        }

        public SosMessageDialogBuilder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public SosMessageDialogBuilder setInitMessage(String message) {
            this.initMessage = message;
            return this;
        }

        /**
         * Constructs the dialog and clears FLAG_NOT_FOCUSABLE and FLAG_ALT_FOCUSABLE_IM so the
         * window can take focus and the soft keyboard can serve the text field; show() is left to
         * the caller.
         */
        public SosMessageDialog preBuilder() {
            SosMessageDialog dlg = new SosMessageDialog(activity, this);
            dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            return dlg;

        }
    }
}

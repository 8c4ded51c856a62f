/*
 * Wires the feedback fragment's views into its fields and attaches its two click listeners, then
 * undoes all of it on unbind. The constructor looks up every view by id in the inflated root.
 * unbind nulls the fields and detaches the listeners, and throws if it is called a second time.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class FeedBackFragment_ViewBinding implements Unbinder {
    private FeedBackFragment target;

    /**
     * Kept so unbind can detach the listeners set in the constructor.
     */
    private View sendLayoutView;
    private View backView;

    public FeedBackFragment_ViewBinding(final FeedBackFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        target.feedbackEdittext = Utils.findRequiredViewAsType(source, R.id.feedback_edittext, "field 'feedbackEdittext'", EditText.class);
        target.feedbackEmailEdittext = Utils.findRequiredViewAsType(source, R.id.feedback_email_edittext, "field 'feedbackEmailEdittext'", EditText.class);
        target.feedbackSendBtn = Utils.findRequiredViewAsType(source, R.id.feedback_send_btn, "field 'feedbackSendBtn'", LocalTextView.class);
        target.feedbackTitle = Utils.findRequiredViewAsType(source, R.id.feedback_title, "field 'feedbackTitle'", LocalTextView.class);
        target.feedbackEmail = Utils.findRequiredViewAsType(source, R.id.feedback_email, "field 'feedbackEmail'", LocalTextView.class);
        // Looked up untyped first so the same view can be cast into the field and also receive the
        // send click listener.
        view = Utils.findRequiredView(source, R.id.feedback_send_btn_layout, "field 'feedbackSendBtnLayout' and method 'toSend'");
        target.feedbackSendBtnLayout = Utils.castView(view, R.id.feedback_send_btn_layout, "field 'feedbackSendBtnLayout'", RelativeLayout.class);
        sendLayoutView = view;
        view.setOnClickListener(new FeedBackSendClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'close'");
        backView = view;
        view.setOnClickListener(new FeedBackCloseClickListener(this, target));
    }

    @Override
    public void unbind() {
        FeedBackFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a repeated unbind fails at the check above instead of
        // touching released views.
        this.target = null;

        target.commonBarTitle = null;
        target.feedbackEdittext = null;
        target.feedbackEmailEdittext = null;
        target.feedbackSendBtn = null;
        target.feedbackTitle = null;
        target.feedbackEmail = null;
        target.feedbackSendBtnLayout = null;

        sendLayoutView.setOnClickListener(null);
        sendLayoutView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}

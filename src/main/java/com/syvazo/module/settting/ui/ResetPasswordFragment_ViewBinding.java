/*
 * Connects ResetPasswordFragment's annotated fields and click methods to its layout. The
 * constructor finds each required view in source, casts it into the matching fragment field, and
 * attaches a debouncing listener that forwards to toSave, toClose or toConfirm. unbind reverses
 * this by nulling the fragment fields and detaching the four listeners, and it may be called only
 * once per binding.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.jungly.gridpasswordview.GridPasswordView;

public class ResetPasswordFragment_ViewBinding implements Unbinder {
    private ResetPasswordFragment target;

    /**
     * The clickable views are kept so unbind can detach their listeners; common_bar_back has no
     * fragment field and is held only here.
     */
    private View resetView;
    private View cancelView;
    private View confirmView;
    private View backView;

    /**
     * ButterKnife.bind(this, view) in the fragment constructs this class, with the inflated root
     * as source.
     */
    public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException, with the given description, if the id
        // is missing or the view has the wrong type, so a mismatched layout fails at bind time and
        // not on first use.
        target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
        target.resetPasswordHint = Utils.findRequiredViewAsType(source, R.id.reset_password_hint, "field 'resetPasswordHint'", LocalTextView.class);
        resetView = Utils.findRequiredView(source, R.id.reset_password_reset, "field 'resetPasswordReset' and method 'toSave'");
        target.resetPasswordReset = Utils.castView(resetView, R.id.reset_password_reset, "field 'resetPasswordReset'", LocalCustomButton.class);
        resetView.setOnClickListener(new ResetClickListener(target));
        cancelView = Utils.findRequiredView(source, R.id.reset_password_cancel, "field 'resetPasswordCancel' and method 'toClose'");
        target.resetPasswordCancel = Utils.castView(cancelView, R.id.reset_password_cancel, "field 'resetPasswordCancel'", LocalCustomButton.class);
        cancelView.setOnClickListener(new CancelClickListener(target));
        target.resetPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.reset_password_input_layout, "field 'resetPasswordInputLayout'", RelativeLayout.class);
        confirmView = Utils.findRequiredView(source, R.id.reset_password_confirm, "field 'resetPasswordConfirm' and method 'toConfirm'");
        target.resetPasswordConfirm = Utils.castView(confirmView, R.id.reset_password_confirm, "field 'resetPasswordConfirm'", LocalTextView.class);
        confirmView.setOnClickListener(new ConfirmClickListener(target));
        target.resetPasswordTitle = Utils.findRequiredViewAsType(source, R.id.reset_password_title, "field 'resetPasswordTitle'", LocalTextView.class);
        target.resetPasswordInput = Utils.findRequiredViewAsType(source, R.id.reset_password_input, "field 'resetPasswordInput'", GridPasswordView.class);
        // Back and Cancel reach toClose through separate listener instances, so each can be
        // detached on its own.
        backView = Utils.findRequiredView(source, R.id.common_bar_back, "method 'toClose'");
        backView.setOnClickListener(new BackClickListener(target));
    }

    @Override
    public void unbind() {
        ResetPasswordFragment target = this.target;
        // A second unbind throws because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonBarTitle = null;
        target.resetPasswordHint = null;
        target.resetPasswordReset = null;
        target.resetPasswordCancel = null;
        target.resetPasswordInputLayout = null;
        target.resetPasswordConfirm = null;
        target.resetPasswordTitle = null;
        target.resetPasswordInput = null;

        // Removing the listeners drops the views' references to the fragment, which the nested
        // listener classes hold.
        resetView.setOnClickListener(null);
        resetView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        backView.setOnClickListener(null);
        backView = null;

    }

    /**
     * The static nested listeners hold the fragment directly and do not capture the binding;
     * DebouncingOnClickListener drops a rapid repeat click, so a quick double tap reaches toSave
     * once.
     */
    private static class ResetClickListener extends DebouncingOnClickListener {
        final ResetPasswordFragment target;

        ResetClickListener(final ResetPasswordFragment resetPasswordFragment) {
            target = resetPasswordFragment;
        }

        public void doClick(View p0) {
            this.target.toSave();
        }
    }

    private static class CancelClickListener extends DebouncingOnClickListener {
        final ResetPasswordFragment target;

        CancelClickListener(final ResetPasswordFragment resetPasswordFragment) {
            target = resetPasswordFragment;
        }

        public void doClick(View p0) {
            this.target.toClose();
        }
    }

    private static class ConfirmClickListener extends DebouncingOnClickListener {
        final ResetPasswordFragment target;

        ConfirmClickListener(final ResetPasswordFragment resetPasswordFragment) {
            target = resetPasswordFragment;
        }

        public void doClick(View p0) {
            this.target.toConfirm();
        }
    }

    private static class BackClickListener extends DebouncingOnClickListener {
        final ResetPasswordFragment target;

        BackClickListener(final ResetPasswordFragment resetPasswordFragment) {
            target = resetPasswordFragment;
        }

        public void doClick(View p0) {
            this.target.toClose();
        }
    }
}

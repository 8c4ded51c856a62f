/*
 * Connects ForgetPassConfirmFragment's annotated fields to views in the inflated layout and sends
 * clicks on six views to its handler methods. The constructor looks up each view by id, casts it
 * to the field's type and keeps the clickable ones so unbind can detach their listeners later.
 * unbind clears the fragment's view fields and the stored listeners, and it works only once per
 * binding. The fragment reaches it through the Unbinder that ButterKnife.bind returns.
 */
package com.syvazo.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class ForgetPassConfirmFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null target means the binding is already cleared.
   */
  private ForgetPassConfirmFragment target;

  /**
   * The view fields hold clickable views only so that unbind can remove their listeners.
   */
  private View viewCommonBarBack;

  private View viewGetMessageAgainIcon;

  private View viewNewIcon;

  private View viewConfirmIcon;

  private View viewSubmit;

  private View viewCommonBackground;

  public ForgetPassConfirmFragment_ViewBinding(final ForgetPassConfirmFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the field and method given in this
    // text, when the id is not in the layout, and castView does the same when the view has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", LocalTextView.class);
    viewCommonBarBack = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // until a re-enable posted to the main thread runs, so a fast double tap calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    // Views without click handlers are found and cast in a single call.
    target.forgetPasswordConfirmDescription = Utils.findRequiredViewAsType(source, R.id.forget_password_confirm_description, "field 'forgetPasswordConfirmDescription'", LocalTextView.class);
    target.forgetPasswordConfirmMsg = Utils.findRequiredViewAsType(source, R.id.forget_password_confirm_msg, "field 'forgetPasswordConfirmMsg'", EditText.class);
    target.forgetPasswordGetMessageAgain = Utils.findRequiredViewAsType(source, R.id.forget_password_get_message_again, "field 'forgetPasswordGetMessageAgain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.forget_password_get_message_again_icon, "field 'forgetPasswordGetMessageAgainIcon' and method 'toGetMessage'");
    target.forgetPasswordGetMessageAgainIcon = Utils.castView(view, R.id.forget_password_get_message_again_icon, "field 'forgetPasswordGetMessageAgainIcon'", ImageView.class);
    viewGetMessageAgainIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toGetMessage();
      }
    });
    target.forgetNewPassword = Utils.findRequiredViewAsType(source, R.id.forget_new_password, "field 'forgetNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password_new_icon, "field 'forgetPasswordNewIcon' and method 'toChangePassShow'");
    target.forgetPasswordNewIcon = Utils.castView(view, R.id.forget_password_new_icon, "field 'forgetPasswordNewIcon'", ImageView.class);
    viewNewIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChangePassShow();
      }
    });
    target.forgetConfirmPassword = Utils.findRequiredViewAsType(source, R.id.forget_confirm_password, "field 'forgetConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.forget_password_submit, "field 'forgetPasswordSubmit' and method 'toSubmit'");
    target.forgetPasswordSubmit = Utils.castView(view, R.id.forget_password_submit, "field 'forgetPasswordSubmit'", LocalCustomButton.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSubmit();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_confirm_icon, "field 'forgetPasswordConfirmIcon' and method 'toChangeConfirmPassShow'");
    target.forgetPasswordConfirmIcon = Utils.castView(view, R.id.forget_password_confirm_icon, "field 'forgetPasswordConfirmIcon'", ImageView.class);
    viewConfirmIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChangeConfirmPassShow();
      }
    });
    // The fragment has no field for common_background, so only the view is stored, for removing
    // its listener.
    view = Utils.findRequiredView(source, R.id.common_background, "method 'closeInput'");
    viewCommonBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeInput();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPassConfirmFragment target = this.target;
    // A second call to unbind fails here rather than working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarBack = null;
    target.forgetPasswordConfirmDescription = null;
    target.forgetPasswordConfirmMsg = null;
    target.forgetPasswordGetMessageAgain = null;
    target.forgetPasswordGetMessageAgainIcon = null;
    target.forgetNewPassword = null;
    target.forgetPasswordNewIcon = null;
    target.forgetConfirmPassword = null;
    target.forgetPasswordSubmit = null;
    target.forgetPasswordConfirmIcon = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    viewCommonBarBack.setOnClickListener(null);
    viewCommonBarBack = null;
    viewGetMessageAgainIcon.setOnClickListener(null);
    viewGetMessageAgainIcon = null;
    viewNewIcon.setOnClickListener(null);
    viewNewIcon = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewConfirmIcon.setOnClickListener(null);
    viewConfirmIcon = null;
    viewCommonBackground.setOnClickListener(null);
    viewCommonBackground = null;
  }
}

/*
 * Binds the change-password screen's views to the fields of a ChangePasswordFragment, attaches
 * click listeners, and undoes both in unbind. The constructor looks up each view by id in the
 * given root view and casts it to the field's type. For clickable views it also keeps a private
 * reference so that unbind can detach the listener later. Each listener is built with this binding
 * and the target fragment. unbind may run only once after the constructor; a second call throws.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.NumberEditText;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which is how a repeated unbind
   * call is detected.
   */
  private ChangePasswordFragment target;

  /**
   * These views are held only so unbind can remove their click listeners. The back bar and the
   * background have listeners but no field on the target.
   */
  private View oldInputIconView;

  private View newInputIconView;

  private View confirmInputIconView;

  private View saveView;

  private View backView;

  private View backgroundView;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.commonBarTitle = Utils
        .findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'",
            LocalTextView.class);
    target.changePasswordOldInput = Utils
        .findRequiredViewAsType(source, R.id.change_password_old_input,
            "field 'changePasswordOldInput'", NumberEditText.class);
    // findRequiredView throws with the description string when the id is missing from the layout.
    // The view is fetched once untyped and then cast, so the same instance gets both the field and
    // the click listener.
    view = Utils
        .findRequiredView(source, R.id.change_password_old_input_icon,
            "field 'changePasswordOldInputIcon' and method 'toShowOldPassword'");
    target.changePasswordOldInputIcon = Utils
        .castView(view, R.id.change_password_old_input_icon,
            "field 'changePasswordOldInputIcon'", ImageView.class);
    oldInputIconView = view;
    view.setOnClickListener(new ShowOldPasswordClickListener(this, target));
    target.changePasswordNewInput = Utils
        .findRequiredViewAsType(source, R.id.change_password_new_input,
            "field 'changePasswordNewInput'", NumberEditText.class);
    view = Utils
        .findRequiredView(source, R.id.change_password_new_input_icon,
            "field 'changePasswordNewInputIcon' and method 'toShowNewPassword'");
    target.changePasswordNewInputIcon = Utils
        .castView(view, R.id.change_password_new_input_icon,
            "field 'changePasswordNewInputIcon'", ImageView.class);
    newInputIconView = view;
    view.setOnClickListener(new ShowNewPasswordClickListener(this, target));
    target.changePasswordConfirmInput = Utils
        .findRequiredViewAsType(source, R.id.change_password_confirm_input,
            "field 'changePasswordConfirmInput'", NumberEditText.class);
    view = Utils
        .findRequiredView(source, R.id.change_password_confirm_input_icon,
            "field 'changePasswordConfirmInputIcon' and method 'toShowConfirmPassword'");
    target.changePasswordConfirmInputIcon = Utils
        .castView(view, R.id.change_password_confirm_input_icon,
            "field 'changePasswordConfirmInputIcon'", ImageView.class);
    confirmInputIconView = view;
    view.setOnClickListener(new ShowConfirmPasswordClickListener(this, target));
    view = Utils
        .findRequiredView(source, R.id.change_password_save,
            "field 'changePasswordSave' and method 'toSave'");
    target.changePasswordSave = Utils
        .castView(view, R.id.change_password_save,
            "field 'changePasswordSave'", LocalCustomButton.class);
    saveView = view;
    view.setOnClickListener(new SavePasswordClickListener(this, target));
    target.changePasswordForgot = Utils
        .findRequiredViewAsType(source, R.id.change_password_forgot,
            "field 'changePasswordForgot'", LocalTextView.class);
    // The back button and the background are bound for clicks only, so nothing is assigned to the
    // target here.
    view = Utils
        .findRequiredView(source, R.id.common_bar_back, "method 'close'");
    backView = view;
    view.setOnClickListener(new ClosePasswordClickListener(this, target));
    view = Utils
        .findRequiredView(source, R.id.common_background, "method 'closeInput'");
    backgroundView = view;
    view.setOnClickListener(new CloseInputPasswordClickListener(this, target));
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first means any later unbind call throws, even if a step below fails.
    this.target = null;

    target.commonBarTitle = null;
    target.changePasswordOldInput = null;
    target.changePasswordOldInputIcon = null;
    target.changePasswordNewInput = null;
    target.changePasswordNewInputIcon = null;
    target.changePasswordConfirmInput = null;
    target.changePasswordConfirmInputIcon = null;
    target.changePasswordSave = null;
    target.changePasswordForgot = null;

    // Listeners are removed so the views stop holding the listener objects, which were built with
    // this binding and the fragment.
    oldInputIconView.setOnClickListener(null);
    oldInputIconView = null;
    newInputIconView.setOnClickListener(null);
    newInputIconView = null;
    confirmInputIconView.setOnClickListener(null);
    confirmInputIconView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }

}

/*
 * Wires the views of the bind-account screen into a BindAccountFragment, attaches its click
 * handlers, and later tears both down again. The constructor looks up each required view in the
 * inflated source by id, casts it to the field's declared type and stores it on the target. For
 * every clickable view it also keeps a private reference. unbind() may run once after
 * construction: it nulls the target's view fields and detaches each listener through those saved
 * references, and a second call throws.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.NumberEditText;

/**
 * The fragment is held only between construction and unbind(); a null target marks the bindings as
 * cleared.
 */
public class BindAccountFragment_ViewBinding implements Unbinder {
  private BindAccountFragment target;

  /**
   * Clickable views are kept here, apart from the target's fields, so unbind() can still remove
   * their listeners after it has nulled the target's fields.
   */
  private View backView;

  private View hintConfirmView;

  private View hintCancelView;

  private View passwordToggleView;

  private View confirmView;

  private View confirmPasswordToggleView;

  public BindAccountFragment_ViewBinding(final BindAccountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source view, and the quoted
    // description (field plus method) goes into that error message.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    backView = view;
    // The debouncing listener ignores a further click that arrives before it re-enables itself on
    // the main thread, so a quick double tap on back runs close() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    // Views with no click handler are found and cast in a single findRequiredViewAsType call,
    // which throws if the view is absent or of another type.
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    target.bindAccountIcon = Utils.findRequiredViewAsType(source, R.id.bind_account_icon, "field 'bindAccountIcon'", ImageView.class);
    target.bindAccountHintLayoutDescription = Utils.findRequiredViewAsType(source, R.id.bind_account_hint_layout_description, "field 'bindAccountHintLayoutDescription'", LocalTextView.class);
    // The hint layout's confirm button gets a listener object built from this binding and the
    // target rather than an inline debouncing one. The cancel button, both password toggles and
    // the main confirm button are wired the same way.
    view = Utils.findRequiredView(source, R.id.bind_account_hint_layout_confirm, "field 'bindAccountHintLayoutConfirm' and method 'toBind'");
    target.bindAccountHintLayoutConfirm = Utils.castView(view, R.id.bind_account_hint_layout_confirm, "field 'bindAccountHintLayoutConfirm'", LocalCustomButton.class);
    hintConfirmView = view;
    view.setOnClickListener(new BindAccountBindClick(this, target));
    // The description names method 'close' here too, the same handler the back arrow calls inline
    // above.
    view = Utils.findRequiredView(source, R.id.bind_account_hint_layout_cancel, "field 'bindAccountHintLayoutCancel' and method 'close'");
    target.bindAccountHintLayoutCancel = Utils.castView(view, R.id.bind_account_hint_layout_cancel, "field 'bindAccountHintLayoutCancel'", LocalCustomButton.class);
    hintCancelView = view;
    view.setOnClickListener(new BindAccountCloseClick(this, target));
    target.bindAccountHintLayout = Utils.findRequiredViewAsType(source, R.id.bind_account_hint_layout, "field 'bindAccountHintLayout'", RelativeLayout.class);
    target.bindAccountUserNameWarn = Utils.findRequiredViewAsType(source, R.id.bind_account_user_name_warn, "field 'bindAccountUserNameWarn'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bind_account_password_toggle, "field 'bindAccountPasswordToggle' and method 'toShowPassword'");
    target.bindAccountPasswordToggle = Utils.castView(view, R.id.bind_account_password_toggle, "field 'bindAccountPasswordToggle'", ImageView.class);
    passwordToggleView = view;
    view.setOnClickListener(new BindAccountShowPasswordClick(this, target));
    target.bindAccountWrongHint = Utils.findRequiredViewAsType(source, R.id.bind_account_wrong_hint, "field 'bindAccountWrongHint'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.bind_account_confirm, "field 'bindAccountConfirm' and method 'toConfirm'");
    target.bindAccountConfirm = Utils.castView(view, R.id.bind_account_confirm, "field 'bindAccountConfirm'", LocalCustomButton.class);
    confirmView = view;
    view.setOnClickListener(new BindAccountConfirmClick(this, target));
    target.bindAccountLayout = Utils.findRequiredViewAsType(source, R.id.bind_account_layout, "field 'bindAccountLayout'", LinearLayout.class);
    target.bindAccountDescription = Utils.findRequiredViewAsType(source, R.id.bind_account_description, "field 'bindAccountDescription'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.bind_account_confirm_password_toggle, "field 'bindAccountConfirmPasswordToggle' and method 'toShowConfirmPassword'");
    target.bindAccountConfirmPasswordToggle = Utils.castView(view, R.id.bind_account_confirm_password_toggle, "field 'bindAccountConfirmPasswordToggle'", ImageView.class);
    confirmPasswordToggleView = view;
    view.setOnClickListener(new BindAccountShowConfirmPasswordClick(this, target));
    target.bindAccountUserName = Utils.findRequiredViewAsType(source, R.id.bind_account_user_name, "field 'bindAccountUserName'", NumberEditText.class);
    target.bindAccountPassword = Utils.findRequiredViewAsType(source, R.id.bind_account_password, "field 'bindAccountPassword'", NumberEditText.class);
    target.bindAccountComfirmPassword = Utils.findRequiredViewAsType(source, R.id.bind_account_comfirm_password, "field 'bindAccountComfirmPassword'", NumberEditText.class);
  }

  @Override
  public void unbind() {
    BindAccountFragment target = this.target;
    // The target is read, checked and then cleared, so any repeated unbind fails fast instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the fragment no longer holds the old view hierarchy once its
    // view is destroyed.
    target.commonBarBack = null;
    target.commonBarTitle = null;
    target.bindAccountIcon = null;
    target.bindAccountHintLayoutDescription = null;
    target.bindAccountHintLayoutConfirm = null;
    target.bindAccountHintLayoutCancel = null;
    target.bindAccountHintLayout = null;
    target.bindAccountUserNameWarn = null;
    target.bindAccountPasswordToggle = null;
    target.bindAccountWrongHint = null;
    target.bindAccountConfirm = null;
    target.bindAccountLayout = null;
    target.bindAccountDescription = null;
    target.bindAccountConfirmPasswordToggle = null;
    target.bindAccountUserName = null;
    target.bindAccountPassword = null;
    target.bindAccountComfirmPassword = null;

    // Listeners are removed before the references are dropped, so the detached views can no longer
    // call back into the fragment.
    backView.setOnClickListener(null);
    backView = null;
    hintConfirmView.setOnClickListener(null);
    hintConfirmView = null;
    hintCancelView.setOnClickListener(null);
    hintCancelView = null;
    passwordToggleView.setOnClickListener(null);
    passwordToggleView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    confirmPasswordToggleView.setOnClickListener(null);
    confirmPasswordToggleView = null;
  }
}

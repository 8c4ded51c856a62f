/*
 * Binds the four text views of the password setting screen into PasswordSettingFragment and
 * attaches click listeners to the set, change and back controls, each built from this binding and
 * the fragment. The controls are kept in private fields only so unbind can remove their listeners.
 * unbind nulls the target reference first, so a second call throws.
 */
package com.syvazo.module.settting.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class PasswordSettingFragment_ViewBinding implements Unbinder {
  private PasswordSettingFragment passwordFragment;

  private View passwordSetPassView;

  private View passwordChangeView;

  private View backBtn;

  public PasswordSettingFragment_ViewBinding(final PasswordSettingFragment target, View source) {
    this.passwordFragment = target;

    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    // Each lookup throws an IllegalStateException quoting its description if the id is absent
    // under source or the view has another type.
    View view = Utils.findRequiredView(source, R.id.password_set_pass, "field 'passwordSetPass' and method 'toSetPassword'");
    target.passwordSetPass = Utils.castView(view, R.id.password_set_pass, "field 'passwordSetPass'", LocalTextView.class);
    passwordSetPassView = view;
    view.setOnClickListener(new PasswordSetClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.password_set_pass_change, "field 'passwordSetPassChange' and method 'toChangePasssword'");
    target.passwordSetPassChange = Utils.castView(view, R.id.password_set_pass_change, "field 'passwordSetPassChange'", LocalTextView.class);
    passwordChangeView = view;
    view.setOnClickListener(new PasswordSettingChangeClickListener(this, target));
    target.passwordHint = Utils.findRequiredViewAsType(source, R.id.password_hint, "field 'passwordHint'", LocalTextView.class);
    // The back control is not stored on the fragment; its description names method close.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'close'");
    backBtn = view;
    view.setOnClickListener(new PasswordSettingCloseClickListener(this, target));
  }

  @Override
  public void unbind() {
    PasswordSettingFragment target = this.passwordFragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.passwordFragment = null;

    // The fragment's fields are nulled before the listeners are detached.
    target.commonBarTitle = null;
    target.passwordSetPass = null;
    target.passwordSetPassChange = null;
    target.passwordHint = null;

    passwordSetPassView.setOnClickListener(null);
    passwordSetPassView = null;
    passwordChangeView.setOnClickListener(null);
    passwordChangeView = null;
    backBtn.setOnClickListener(null);
    backBtn = null;
  }
}

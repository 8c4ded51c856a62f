/*
 * Connects LoginFragment's annotated fields and click handlers to the inflated login layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the
 * fragment. For the six clickable views it also keeps the view in its own field and installs a
 * DebouncingOnClickListener that calls the matching fragment method. unbind reverses this by
 * nulling the fragment's view fields, removing the listeners and dropping its references, and it
 * may run only once.
 */
package com.syvazo.module.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.NumberEditText;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the bindings as already released.
   */
  private LoginFragment target;

  /**
   * Clickable views are held separately so that unbind can still detach their listeners after the
   * fragment's fields have been nulled.
   */
  private View viewLoginPassIcon;
  private View viewCommonBarBack;
  private View viewLoginSignIn;
  private View viewLoginForgotPass;
  private View viewPhoneLogin;
  private View viewCommonBackground;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // missing or the view has another type, so a mismatched layout fails at bind time rather than
    // at first use.
    target.loginName = Utils.findRequiredViewAsType(source, R.id.login_name, "field 'loginName'", EditText.class);
    target.loginPass = Utils.findRequiredViewAsType(source, R.id.login_pass, "field 'loginPass'", NumberEditText.class);
    // Views that carry both a field and a click handler are looked up once with findRequiredView
    // and then cast, so one lookup serves both; the description names the method as well, for the
    // error message.
    view = Utils.findRequiredView(source, R.id.login_pass_icon, "field 'loginPassIcon' and method 'toChangePassShow'");
    target.loginPassIcon = Utils.castView(view, R.id.login_pass_icon, "field 'loginPassIcon'", ImageView.class);
    viewLoginPassIcon = view;
    // The debouncing listener ignores further clicks until the main thread runs its re-enable
    // post, so a double tap calls toChangePassShow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChangePassShow();
      }
    });
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", LocalTextView.class);
    viewCommonBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_sign_in, "field 'loginSignIn' and method 'toLogin'");
    target.loginSignIn = Utils.castView(view, R.id.login_sign_in, "field 'loginSignIn'", LocalCustomButton.class);
    viewLoginSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forgot_pass, "field 'loginForgotPass' and method 'toForgetPass'");
    target.loginForgotPass = Utils.castView(view, R.id.login_forgot_pass, "field 'loginForgotPass'", LocalTextView.class);
    viewLoginForgotPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toForgetPass();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_login, "field 'phoneLogin' and method 'toPhoneLogin'");
    target.phoneLogin = Utils.castView(view, R.id.phone_login, "field 'phoneLogin'", LocalCustomButton.class);
    viewPhoneLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPhoneLogin();
      }
    });
    target.loginIcon = Utils.findRequiredViewAsType(source, R.id.login_icon, "field 'loginIcon'", ImageView.class);
    target.loginPassLayout = Utils.findRequiredViewAsType(source, R.id.login_pass_layout, "field 'loginPassLayout'", RelativeLayout.class);
    target.loginOrText = Utils.findRequiredViewAsType(source, R.id.login_or_text, "field 'loginOrText'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.common_background, "field 'commonBackground' and method 'closeInput'");
    target.commonBackground = Utils.castView(view, R.id.common_background, "field 'commonBackground'", RelativeLayout.class);
    viewCommonBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeInput();
      }
    });
    target.loginRemember = Utils.findRequiredViewAsType(source, R.id.login_remember, "field 'loginRemember'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws instead of doing nothing; target is nulled right after the check, so
    // any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginName = null;
    target.loginPass = null;
    target.loginPassIcon = null;
    target.commonBarBack = null;
    target.loginSignIn = null;
    target.loginForgotPass = null;
    target.phoneLogin = null;
    target.loginIcon = null;
    target.loginPassLayout = null;
    target.loginOrText = null;
    target.commonBackground = null;
    target.loginRemember = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the fragment through the captured target.
    viewLoginPassIcon.setOnClickListener(null);
    viewLoginPassIcon = null;
    viewCommonBarBack.setOnClickListener(null);
    viewCommonBarBack = null;
    viewLoginSignIn.setOnClickListener(null);
    viewLoginSignIn = null;
    viewLoginForgotPass.setOnClickListener(null);
    viewLoginForgotPass = null;
    viewPhoneLogin.setOnClickListener(null);
    viewPhoneLogin = null;
    viewCommonBackground.setOnClickListener(null);
    viewCommonBackground = null;
  }
}

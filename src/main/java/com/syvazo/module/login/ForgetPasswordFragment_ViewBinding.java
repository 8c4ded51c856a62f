/*
 * Connects ForgetPasswordFragment's three view fields and sends clicks on the back bar, the next
 * button and the background to close, toNext and closeInput. The clickable views are kept so
 * unbind can remove their listeners after clearing the fragment's fields, and a second unbind call
 * throws.
 */
package com.syvazo.module.login;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class ForgetPasswordFragment_ViewBinding implements Unbinder {
  private ForgetPasswordFragment target;

  private View viewCommonBarBack;

  private View viewNext;

  private View viewCommonBackground;

  public ForgetPasswordFragment_ViewBinding(final ForgetPasswordFragment target, View source) {
    this.target = target;

    View view;
    // The text field is found and cast in one call, and the fragment reads it in toNext and
    // onRequestSuccess.
    target.forgetPassword = Utils.findRequiredViewAsType(source, R.id.forget_password, "field 'forgetPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", LocalTextView.class);
    viewCommonBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password_next, "field 'forgetPasswordNext' and method 'toNext'");
    target.forgetPasswordNext = Utils.castView(view, R.id.forget_password_next, "field 'forgetPasswordNext'", LocalCustomButton.class);
    viewNext = view;
    // Because of debouncing, a fast second tap on Next is dropped until the re-enable posted to
    // the main thread runs, so it does not start a second request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toNext();
      }
    });
    // If common_background is missing from the layout, this throws with a message that names
    // closeInput.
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
    ForgetPasswordFragment target = this.target;
    // A second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.forgetPassword = null;
    target.commonBarBack = null;
    target.forgetPasswordNext = null;

    // The listeners are detached after the fields are cleared.
    viewCommonBarBack.setOnClickListener(null);
    viewCommonBarBack = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewCommonBackground.setOnClickListener(null);
    viewCommonBackground = null;
  }
}

/*
 * Attaches the inflated views to VerificationFragment and detaches them again. The constructor
 * assigns the title, icon, text and three buttons to the fragment's fields and wires the phone,
 * email and cancel buttons to their handlers. The back arrow has no fragment field and is only
 * given a click listener. unbind clears the six fields and the four listeners exactly once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class VerificationFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private VerificationFragment target;

  private View viewVerificationPhone;

  private View viewVerificationEmail;

  private View viewVerificationCancel;

  /**
   * Held only to remove the back arrow's listener in unbind, since the fragment has no field for
   * it.
   */
  private View viewCommonBarBack;

  public VerificationFragment_ViewBinding(final VerificationFragment target, View source) {
    this.target = target;

    View view;
    // Views without click handlers are fetched and type-checked in a single call; a missing id
    // throws with the quoted field name.
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    target.verificationIcon = Utils.findRequiredViewAsType(source, R.id.verification_icon, "field 'verificationIcon'", ImageView.class);
    target.verificationContent = Utils.findRequiredViewAsType(source, R.id.verification_content, "field 'verificationContent'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.verification_phone, "field 'verificationPhone' and method 'toPhoneVerification'");
    target.verificationPhone = Utils.castView(view, R.id.verification_phone, "field 'verificationPhone'", LocalCustomButton.class);
    viewVerificationPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPhoneVerification();
      }
    });
    view = Utils.findRequiredView(source, R.id.verification_email, "field 'verificationEmail' and method 'toEmailVerification'");
    target.verificationEmail = Utils.castView(view, R.id.verification_email, "field 'verificationEmail'", LocalCustomButton.class);
    viewVerificationEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toEmailVerification();
      }
    });
    // The cancel button is stored in a field and also closes the screen, the same as the back
    // arrow below.
    view = Utils.findRequiredView(source, R.id.verification_cancel, "field 'verificationCancel' and method 'close'");
    target.verificationCancel = Utils.castView(view, R.id.verification_cancel, "field 'verificationCancel'", LocalCustomButton.class);
    viewVerificationCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    // Here the description names only the method, because this view is looked up solely to route
    // clicks to close.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'close'");
    viewCommonBarBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    VerificationFragment target = this.target;
    // The first call sets target to null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarTitle = null;
    target.verificationIcon = null;
    target.verificationContent = null;
    target.verificationPhone = null;
    target.verificationEmail = null;
    target.verificationCancel = null;

    // All four click listeners are removed, including the back arrow's, which has no matching
    // fragment field to null.
    viewVerificationPhone.setOnClickListener(null);
    viewVerificationPhone = null;
    viewVerificationEmail.setOnClickListener(null);
    viewVerificationEmail = null;
    viewVerificationCancel.setOnClickListener(null);
    viewVerificationCancel = null;
    viewCommonBarBack.setOnClickListener(null);
    viewCommonBarBack = null;
  }
}

/*
 * Attaches the inflated views to UnbindPhoneFragment and detaches them again. The constructor
 * finds each view by id, type-checks it, and stores it in the matching fragment field. For the
 * back arrow, resend icon, confirm button and background it also installs a click listener that
 * forwards to the fragment's handler. unbind reverses this once, nulling the fragment's fields and
 * removing those four listeners; a second call throws.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class UnbindPhoneFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private UnbindPhoneFragment target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewCommonBarBack;

  private View viewGetMessageAgainIcon;

  private View viewUnbind;

  private View viewCommonBackground;

  public UnbindPhoneFragment_ViewBinding(final UnbindPhoneFragment target, View source) {
    this.target = target;

    View view;
    // If the id is missing from the layout, the lookup throws, and the quoted description names
    // the field and method in the error.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
    // castView checks that the found view really is an ImageView before assigning it.
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    viewCommonBarBack = view;
    // The debouncing listener suppresses rapid repeat clicks before calling through to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    // These views are only stored, with the type check folded into one call, because they have no
    // click handler.
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    target.changePhoneDescription = Utils.findRequiredViewAsType(source, R.id.change_phone_description, "field 'changePhoneDescription'", LocalTextView.class);
    target.changePhoneMessage = Utils.findRequiredViewAsType(source, R.id.change_phone_message, "field 'changePhoneMessage'", EditText.class);
    target.changePhoneGetMessageAgain = Utils.findRequiredViewAsType(source, R.id.change_phone_get_message_again, "field 'changePhoneGetMessageAgain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_phone_get_message_again_icon, "field 'changePhoneGetMessageAgainIcon' and method 'toGetMessage'");
    target.changePhoneGetMessageAgainIcon = Utils.castView(view, R.id.change_phone_get_message_again_icon, "field 'changePhoneGetMessageAgainIcon'", ImageView.class);
    viewGetMessageAgainIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toGetMessage();
      }
    });
    target.changePhoneMessageLayout = Utils.findRequiredViewAsType(source, R.id.change_phone_message_layout, "field 'changePhoneMessageLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.change_phone_unbind, "field 'changePhoneUnbind' and method 'toPreConfirm'");
    target.changePhoneUnbind = Utils.castView(view, R.id.change_phone_unbind, "field 'changePhoneUnbind'", LocalCustomButton.class);
    viewUnbind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPreConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.common_background, "field 'commonBackground' and method 'closeInput'");
    target.commonBackground = Utils.castView(view, R.id.common_background, "field 'commonBackground'", LinearLayout.class);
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
    UnbindPhoneFragment target = this.target;
    // Clearing target before the rest makes a second call fail here instead of touching views that
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarBack = null;
    target.commonBarTitle = null;
    target.changePhoneDescription = null;
    target.changePhoneMessage = null;
    target.changePhoneGetMessageAgain = null;
    target.changePhoneGetMessageAgainIcon = null;
    target.changePhoneMessageLayout = null;
    target.changePhoneUnbind = null;
    target.commonBackground = null;

    // Removing the listeners stops later clicks from reaching a fragment whose view fields are now
    // null.
    viewCommonBarBack.setOnClickListener(null);
    viewCommonBarBack = null;
    viewGetMessageAgainIcon.setOnClickListener(null);
    viewGetMessageAgainIcon = null;
    viewUnbind.setOnClickListener(null);
    viewUnbind = null;
    viewCommonBackground.setOnClickListener(null);
    viewCommonBackground = null;
  }
}

/*
 * Binds ChangePhoneFragment's nine view fields and routes clicks on six views to its methods. Two
 * of the clickable views, the resend icon and the send button, and the unbind button are also kept
 * as fields. The zone chooser row, back button and background are click-only. The constructor
 * fails with an exception if any id is missing or a view has the wrong type. unbind clears the
 * fields and listeners and throws if called twice.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class ChangePhoneFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, and checked at its start to reject a second call.
   */
  private ChangePhoneFragment target;

  /**
   * Raw references to the six clickable views, kept only so unbind can remove their listeners.
   */
  private View backView;

  private View getMessageAgainIconView;

  private View chooseZoneView;

  private View backgroundView;

  private View sendView;

  private View unbindView;

  public ChangePhoneFragment_ViewBinding(final ChangePhoneFragment target, View source) {
    this.target = target;

    View view;
    // Plain field lookups, cast to the types the fragment declares; an EditText id bound to
    // another widget type would throw here.
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    target.changePhoneZone = Utils.findRequiredViewAsType(source, R.id.change_phone_zone, "field 'changePhoneZone'", EditText.class);
    target.changePhone = Utils.findRequiredViewAsType(source, R.id.change_phone, "field 'changePhone'", EditText.class);
    target.changePhoneMessage = Utils.findRequiredViewAsType(source, R.id.change_phone_message, "field 'changePhoneMessage'", EditText.class);
    target.changePhoneGetMessageAgain = Utils.findRequiredViewAsType(source, R.id.change_phone_get_message_again, "field 'changePhoneGetMessageAgain'", TextView.class);
    // The resend icon calls toGetMessage directly, the same request that the send button makes in
    // its first phase.
    view = Utils.findRequiredView(source, R.id.change_phone_get_message_again_icon, "field 'changePhoneGetMessageAgainIcon' and method 'toGetMessage'");
    target.changePhoneGetMessageAgainIcon = Utils.castView(view, R.id.change_phone_get_message_again_icon, "field 'changePhoneGetMessageAgainIcon'", ImageView.class);
    getMessageAgainIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toGetMessage();
      }
    });
    target.changePhoneMessageLayout = Utils.findRequiredViewAsType(source, R.id.change_phone_message_layout, "field 'changePhoneMessageLayout'", RelativeLayout.class);
    // Send goes through toPreConfirm, which picks between requesting a code and verifying it.
    view = Utils.findRequiredView(source, R.id.change_phone_send, "field 'changePhoneSend' and method 'toPreConfirm'");
    target.changePhoneSend = Utils.castView(view, R.id.change_phone_send, "field 'changePhoneSend'", LocalCustomButton.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPreConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone_unbind, "field 'changePhoneUnbind' and method 'toUnBind'");
    target.changePhoneUnbind = Utils.castView(view, R.id.change_phone_unbind, "field 'changePhoneUnbind'", LocalCustomButton.class);
    unbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toUnBind();
      }
    });
    // Click-only: the fragment has no field for the zone chooser row, so only the raw view is
    // kept.
    view = Utils.findRequiredView(source, R.id.change_phone_choose_zone, "method 'toChoosePhoneZone'");
    chooseZoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChoosePhoneZone();
      }
    });
    // Unlike the permission screen's binding, the back button here is bound only for its click and
    // gets no field.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'close'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    // Taps on the page background call closeInput to dismiss the keyboard.
    view = Utils.findRequiredView(source, R.id.common_background, "method 'closeInput'");
    backgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeInput();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before clearing so the fields can still be nulled below.
    ChangePhoneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarTitle = null;
    target.changePhoneZone = null;
    target.changePhone = null;
    target.changePhoneMessage = null;
    target.changePhoneGetMessageAgain = null;
    target.changePhoneGetMessageAgainIcon = null;
    target.changePhoneMessageLayout = null;
    target.changePhoneSend = null;
    target.changePhoneUnbind = null;

    // Each of the six listeners captures the fragment and is removed before its view reference is
    // dropped.
    getMessageAgainIconView.setOnClickListener(null);
    getMessageAgainIconView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    unbindView.setOnClickListener(null);
    unbindView = null;
    chooseZoneView.setOnClickListener(null);
    chooseZoneView = null;
    backView.setOnClickListener(null);
    backView = null;
    backgroundView.setOnClickListener(null);
    backgroundView = null;
  }
}

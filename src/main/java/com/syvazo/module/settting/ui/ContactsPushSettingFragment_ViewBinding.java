/*
 * Binds ContactsPushSettingFragment's title, label, switch, hint and back-button fields to views
 * in the inflated layout, and wires the back and left bar buttons to click listeners. unbind
 * undoes all of it. Each lookup is required: a missing view, or one of the wrong type, throws, and
 * the quoted description names the field or method involved. The back button is both stored in a
 * field and given a listener, so one lookup serves both purposes.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;

public class ContactsPushSettingFragment_ViewBinding implements Unbinder {
  private ContactsPushSettingFragment fragment;

  /**
   * Views that received click listeners are kept here so that unbind can remove them.
   */
  private View backView;

  private View leftBarView;

  public ContactsPushSettingFragment_ViewBinding(final ContactsPushSettingFragment fragment,
      View source) {
    this.fragment = fragment;

    fragment.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
    // castView checks that the found view is an ImageView before assigning it to the field.
    fragment.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new ContactsPushCloseClickListener(this, fragment));
    fragment.contactPushNoti = Utils.findRequiredViewAsType(source, R.id.contact_push_noti, "field 'contactPushNoti'", LocalTextView.class);
    fragment.contactPushNotiSwitch = Utils.findRequiredViewAsType(source, R.id.contact_push_noti_switch, "field 'contactPushNotiSwitch'", IOSSwitch.class);
    fragment.contactPushSms = Utils.findRequiredViewAsType(source, R.id.contact_push_sms, "field 'contactPushSms'", LocalTextView.class);
    fragment.contactPushSmsSwitch = Utils.findRequiredViewAsType(source, R.id.contact_push_sms_switch, "field 'contactPushSmsSwitch'", IOSSwitch.class);
    fragment.contactPushPhone = Utils.findRequiredViewAsType(source, R.id.contact_push_phone, "field 'contactPushPhone'", LocalTextView.class);
    fragment.contactPushPhoneSwitch = Utils.findRequiredViewAsType(source, R.id.contact_push_phone_switch, "field 'contactPushPhoneSwitch'", IOSSwitch.class);
    fragment.contactPushHint = Utils.findRequiredViewAsType(source, R.id.contact_push_hint, "field 'contactPushHint'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.common_bar_left, "method 'toSave'");
    leftBarView = view;
    view.setOnClickListener(new ContactsPushSaveClickListener(this, fragment));
  }

  @Override
  public void unbind() {
    ContactsPushSettingFragment fragment = this.fragment;
    // fragment is cleared right after this check, so a second unbind throws instead of clearing
    // the fields twice.
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.fragment = null;

    fragment.commonBarTitle = null;
    fragment.commonBarBack = null;
    fragment.contactPushNoti = null;
    fragment.contactPushNotiSwitch = null;
    fragment.contactPushSms = null;
    fragment.contactPushSmsSwitch = null;
    fragment.contactPushPhone = null;
    fragment.contactPushPhoneSwitch = null;
    fragment.contactPushHint = null;

    // Detaching the listeners drops their references to this binding and to the fragment.
    backView.setOnClickListener(null);
    backView = null;

    leftBarView.setOnClickListener(null);
    leftBarView = null;
  }
}

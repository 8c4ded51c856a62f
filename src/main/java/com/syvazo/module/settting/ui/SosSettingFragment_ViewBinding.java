/*
 * Binds SosSettingFragment's layout: ten views go into the fragment's fields and three clicks are
 * routed to it. The password row calls toSetPassword, the message row calls toSetMessage and the
 * back button calls toClose. Construction fails on the first missing id or mismatched view type.
 * unbind clears the fields and listeners and is run from the fragment's onDestroyView.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalTextView;

public class SosSettingFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind call sees null and throws.
   */
  private SosSettingFragment target;

  /**
   * These three views are held here because their click listeners must be removed in unbind, while
   * views without listeners only need their target field nulled.
   */
  private View sosSettingPasswordView;

  private View sosSettingSosMessageView;

  private View commonBarBackView;

  public SosSettingFragment_ViewBinding(final SosSettingFragment target, View source) {
    this.target = target;

    View view;
    // The switch is only bound; no listener is attached to it here.
    target.sosSettingDescriptionSwitch = Utils.findRequiredViewAsType(source, R.id.sos_setting_description_switch, "field 'sosSettingDescriptionSwitch'", IOSSwitch.class);
    view = Utils.findRequiredView(source, R.id.sos_setting_password, "field 'sosSettingPassword' and method 'toSetPassword'");
    target.sosSettingPassword = Utils.castView(view, R.id.sos_setting_password, "field 'sosSettingPassword'", RelativeLayout.class);
    sosSettingPasswordView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap opens one password dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.sos_setting_sos_message, "field 'sosSettingSosMessage' and method 'toSetMessage'");
    target.sosSettingSosMessage = Utils.castView(view, R.id.sos_setting_sos_message, "field 'sosSettingSosMessage'", RelativeLayout.class);
    sosSettingSosMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSetMessage();
      }
    });
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    target.sosSettingDescription = Utils.findRequiredViewAsType(source, R.id.sos_setting_description, "field 'sosSettingDescription'", LocalTextView.class);
    target.sosSettingPasswordTitle = Utils.findRequiredViewAsType(source, R.id.sos_setting_password_title, "field 'sosSettingPasswordTitle'", LocalTextView.class);
    target.sosSettingSosMessageTitle = Utils.findRequiredViewAsType(source, R.id.sos_setting_sos_message_title, "field 'sosSettingSosMessageTitle'", LocalTextView.class);
    target.sosSettingNotificationTitle = Utils.findRequiredViewAsType(source, R.id.sos_setting_notification_title, "field 'sosSettingNotificationTitle'", LocalTextView.class);
    target.sosSettingPasswordDescription = Utils.findRequiredViewAsType(source, R.id.sos_setting_password_description, "field 'sosSettingPasswordDescription'", LocalTextView.class);
    target.sosSettingSosMessageDescription = Utils.findRequiredViewAsType(source, R.id.sos_setting_sos_message_description, "field 'sosSettingSosMessageDescription'", LocalTextView.class);
    // The back button is looked up only for its click; the fragment has no field for it, so
    // nothing is cast or assigned.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "method 'toClose'");
    commonBarBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClose();
      }
    });
  }

  @Override
  public void unbind() {
    SosSettingFragment target = this.target;
    // Guards against a double unbind, since the listener views below are already null after the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sosSettingDescriptionSwitch = null;
    target.sosSettingPassword = null;
    target.sosSettingSosMessage = null;
    target.commonBarTitle = null;
    target.sosSettingDescription = null;
    target.sosSettingPasswordTitle = null;
    target.sosSettingSosMessageTitle = null;
    target.sosSettingNotificationTitle = null;
    target.sosSettingPasswordDescription = null;
    target.sosSettingSosMessageDescription = null;

    // Clearing the listeners stops these views from keeping the anonymous listeners, and through
    // them the fragment, alive.
    sosSettingPasswordView.setOnClickListener(null);
    sosSettingPasswordView = null;
    sosSettingSosMessageView.setOnClickListener(null);
    sosSettingSosMessageView = null;
    commonBarBackView.setOnClickListener(null);
    commonBarBackView = null;
  }
}

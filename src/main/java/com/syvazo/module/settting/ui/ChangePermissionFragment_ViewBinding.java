/*
 * Binds the views of ChangePermissionFragment's layout to the fragment's fields and routes clicks
 * on three of them to its close, toChangePremission and toSave methods. The constructor looks up
 * every view by id in the given root and casts it to the field's declared type. A missing view or
 * a wrong type makes Butter Knife's Utils throw, so the layout must contain all of these ids.
 * unbind is the only teardown step: it clears every field, detaches the three listeners and may
 * run only once per binding.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.CircularView;
import com.syvazo.ui.FlowLayout;
import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class ChangePermissionFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which doubles as the marker that the bindings
   * are already cleared.
   */
  private ChangePermissionFragment target;

  /**
   * The three click targets are kept apart from the fragment's fields so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View backView;

  private View optionView;

  private View saveView;

  /**
   * Runs every lookup eagerly; if any required view is absent, construction stops with an
   * exception and the fragment is left partly bound.
   */
  public ChangePermissionFragment_ViewBinding(final ChangePermissionFragment target, View source) {
    this.target = target;

    View view;
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    // A view that carries both a field and a click method is fetched once as a plain View, cast
    // for the field, and kept in raw form so unbind can reach its listener.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener drops further clicks until the one it has just handled is released
    // on the main thread, so a quick double tap calls close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    // The avatar and name are bound as fields only; taps on them reach nothing here.
    target.changePermissionAvatar = Utils.findRequiredViewAsType(source, R.id.change_permission_avatar, "field 'changePermissionAvatar'", CircularView.class);
    target.changePermissionName = Utils.findRequiredViewAsType(source, R.id.change_permission_name, "field 'changePermissionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_permission_option, "field 'changePermissionOption' and method 'toChangePremission'");
    target.changePermissionOption = Utils.castView(view, R.id.change_permission_option, "field 'changePermissionOption'", LocalTextView.class);
    optionView = view;
    // Same field-plus-method pattern as the back button, this time calling toChangePremission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChangePremission();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_permission_save, "field 'changePermissionSave' and method 'toSave'");
    target.changePermissionSave = Utils.castView(view, R.id.change_permission_save, "field 'changePermissionSave'", ImageView.class);
    saveView = view;
    // Save is an ImageView, not a button, but it takes clicks the same way and forwards them to
    // toSave.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSave();
      }
    });
    target.changePermissionDelete = Utils.findRequiredViewAsType(source, R.id.change_permission_delete, "field 'changePermissionDelete'", LocalCustomButton.class);
    // From here the push, SMS and phone sections each bind the same six kinds of view: label,
    // switch, detail text, flow layout, menu and outer layout, all field-only with no click
    // methods.
    target.permissionNoSimHint = Utils.findRequiredViewAsType(source, R.id.permission_no_sim_hint, "field 'permissionNoSimHint'", LocalTextView.class);
    target.permissionPushText = Utils.findRequiredViewAsType(source, R.id.permission_push_text, "field 'permissionPushText'", LocalTextView.class);
    target.permissionPushSwitch = Utils.findRequiredViewAsType(source, R.id.permission_push_switch, "field 'permissionPushSwitch'", IOSSwitch.class);
    target.permissionPushDetailText = Utils.findRequiredViewAsType(source, R.id.permission_push_detail_text, "field 'permissionPushDetailText'", LocalTextView.class);
    target.permissionFlowlayout = Utils.findRequiredViewAsType(source, R.id.permission_flowlayout, "field 'permissionFlowlayout'", FlowLayout.class);
    target.permissionPushMenu = Utils.findRequiredViewAsType(source, R.id.permission_push_menu, "field 'permissionPushMenu'", LinearLayout.class);
    target.permissionPushLayout = Utils.findRequiredViewAsType(source, R.id.permission_push_layout, "field 'permissionPushLayout'", LinearLayout.class);
    target.permissionSmsText = Utils.findRequiredViewAsType(source, R.id.permission_sms_text, "field 'permissionSmsText'", LocalTextView.class);
    target.permissionSmsSwitch = Utils.findRequiredViewAsType(source, R.id.permission_sms_switch, "field 'permissionSmsSwitch'", IOSSwitch.class);
    target.permissionSmsDetailText = Utils.findRequiredViewAsType(source, R.id.permission_sms_detail_text, "field 'permissionSmsDetailText'", LocalTextView.class);
    target.permissionSmsFlowlayout = Utils.findRequiredViewAsType(source, R.id.permission_sms_flowlayout, "field 'permissionSmsFlowlayout'", FlowLayout.class);
    target.permissionSmsMenu = Utils.findRequiredViewAsType(source, R.id.permission_sms_menu, "field 'permissionSmsMenu'", LinearLayout.class);
    target.permissionSmsLayout = Utils.findRequiredViewAsType(source, R.id.permission_sms_layout, "field 'permissionSmsLayout'", LinearLayout.class);
    target.permissionPhoneText = Utils.findRequiredViewAsType(source, R.id.permission_phone_text, "field 'permissionPhoneText'", LocalTextView.class);
    target.permissionPhoneSwitch = Utils.findRequiredViewAsType(source, R.id.permission_phone_switch, "field 'permissionPhoneSwitch'", IOSSwitch.class);
    target.permissionPhoneDetailText = Utils.findRequiredViewAsType(source, R.id.permission_phone_detail_text, "field 'permissionPhoneDetailText'", LocalTextView.class);
    target.permissionPhoneFlowlayout = Utils.findRequiredViewAsType(source, R.id.permission_phone_flowlayout, "field 'permissionPhoneFlowlayout'", FlowLayout.class);
    target.permissionPhoneMenu = Utils.findRequiredViewAsType(source, R.id.permission_phone_menu, "field 'permissionPhoneMenu'", LinearLayout.class);
    target.permissionPhoneLayout = Utils.findRequiredViewAsType(source, R.id.permission_phone_layout, "field 'permissionPhoneLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared so the rest of the method can
    // still reach the fragment's fields.
    ChangePermissionFragment target = this.target;
    // A second unbind finds target already null and throws here instead of failing later on the
    // nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the fragment stops holding the destroyed view tree.
    target.commonBarTitle = null;
    target.commonBarBack = null;
    target.changePermissionAvatar = null;
    target.changePermissionName = null;
    target.changePermissionOption = null;
    target.changePermissionSave = null;
    target.changePermissionDelete = null;
    target.permissionNoSimHint = null;
    target.permissionPushText = null;
    target.permissionPushSwitch = null;
    target.permissionPushDetailText = null;
    target.permissionFlowlayout = null;
    target.permissionPushMenu = null;
    target.permissionPushLayout = null;
    target.permissionSmsText = null;
    target.permissionSmsSwitch = null;
    target.permissionSmsDetailText = null;
    target.permissionSmsFlowlayout = null;
    target.permissionSmsMenu = null;
    target.permissionSmsLayout = null;
    target.permissionPhoneText = null;
    target.permissionPhoneSwitch = null;
    target.permissionPhoneDetailText = null;
    target.permissionPhoneFlowlayout = null;
    target.permissionPhoneMenu = null;
    target.permissionPhoneLayout = null;

    // The anonymous listeners capture the fragment, so they are removed from the views before the
    // references are dropped.
    backView.setOnClickListener(null);
    backView = null;
    optionView.setOnClickListener(null);
    optionView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}

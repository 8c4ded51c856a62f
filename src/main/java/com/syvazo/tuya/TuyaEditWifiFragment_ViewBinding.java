/*
 * ButterKnife binding for TuyaEditWifiFragment. Its constructor finds each of the ten annotated
 * views in the inflated root and writes them into the fragment's fields. It attaches click
 * listeners to four of them: the back icon, the SSID field, the password-visibility icon and the
 * Next button. unbind nulls all ten fields and detaches those four listeners, and it can run only
 * once.
 */
package com.syvazo.tuya;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class TuyaEditWifiFragment_ViewBinding implements Unbinder {
  private TuyaEditWifiFragment target;

  /**
   * Each clickable view is held apart from the fragment field because unbind nulls the fields
   * first and still needs these views to remove the listeners.
   */
  private View commonBarBackView;

  private View ssidView;

  private View passwordIconView;

  private View nextView;

  public TuyaEditWifiFragment_ViewBinding(final TuyaEditWifiFragment target, View source) {
    this.target = target;

    View view;
    // Views with a click handler use findRequiredView plus castView so the plain View can be kept;
    // the others use findRequiredViewAsType, which fails with its description if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    commonBarBackView = view;
    view.setOnClickListener(new TuyaEditWifiCloseClick(this, target));
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    target.commonBarLeftIcon = Utils.findRequiredViewAsType(source, R.id.common_bar_left_icon, "field 'commonBarLeftIcon'", ImageView.class);
    target.tuyaEditWifiHint = Utils.findRequiredViewAsType(source, R.id.tuya_edit_wifi_hint, "field 'tuyaEditWifiHint'", LocalTextView.class);
    // The SSID EditText also takes a click listener; its description names toChangeWifi as the
    // bound method.
    view = Utils.findRequiredView(source, R.id.tuya_edit_wifi_ssid, "field 'tuyaEditWifiSsid' and method 'toChangeWifi'");
    target.tuyaEditWifiSsid = Utils.castView(view, R.id.tuya_edit_wifi_ssid, "field 'tuyaEditWifiSsid'", EditText.class);
    ssidView = view;
    view.setOnClickListener(new TuyaEditWifiChangeWifiClick(this, target));
    target.tuyaEditWifiSsidNor = Utils.findRequiredViewAsType(source, R.id.tuya_edit_wifi_ssid_nor, "field 'tuyaEditWifiSsidNor'", ImageView.class);
    target.tuyaEditWifiPassword = Utils.findRequiredViewAsType(source, R.id.tuya_edit_wifi_password, "field 'tuyaEditWifiPassword'", EditText.class);
    // The password icon's description names toChangePassShow as the bound method.
    view = Utils.findRequiredView(source, R.id.tuya_edit_wifi_password_icon, "field 'tuyaEditWifiPasswordIcon' and method 'toChangePassShow'");
    target.tuyaEditWifiPasswordIcon = Utils.castView(view, R.id.tuya_edit_wifi_password_icon, "field 'tuyaEditWifiPasswordIcon'", ImageView.class);
    passwordIconView = view;
    view.setOnClickListener(new TuyaEditWifiPassShowClick(this, target));
    target.tuyaEditRemember = Utils.findRequiredViewAsType(source, R.id.tuya_edit_remember, "field 'tuyaEditRemember'", CheckBox.class);
    // The Next button's description names toNext as the bound method.
    view = Utils.findRequiredView(source, R.id.edit_tuya_next, "field 'editTuyaNext' and method 'toNext'");
    target.editTuyaNext = Utils.castView(view, R.id.edit_tuya_next, "field 'editTuyaNext'", LocalCustomButton.class);
    nextView = view;
    view.setOnClickListener(new TuyaEditWifiNextClick(this, target));
  }

  @Override
  public void unbind() {
    TuyaEditWifiFragment target = this.target;
    // A second unbind finds target null and throws, since the listener views were already nulled
    // by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarBack = null;
    target.commonBarTitle = null;
    target.commonBarLeftIcon = null;
    target.tuyaEditWifiHint = null;
    target.tuyaEditWifiSsid = null;
    target.tuyaEditWifiSsidNor = null;
    target.tuyaEditWifiPassword = null;
    target.tuyaEditWifiPasswordIcon = null;
    target.tuyaEditRemember = null;
    target.editTuyaNext = null;

    // Detaching the listeners means the four views no longer reach the binding or the fragment
    // after unbind.
    commonBarBackView.setOnClickListener(null);
    commonBarBackView = null;
    ssidView.setOnClickListener(null);
    ssidView = null;
    passwordIconView.setOnClickListener(null);
    passwordIconView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}

/*
 * Wires the views of ModifyPlugsNetWorkFragment's layout to its fields and click methods, and
 * undoes that wiring. The constructor finds each view by id in the inflated source, casts it to
 * the field's type, and stores it on the fragment. For the five clickable views (back, left icon,
 * send, and the two eye icons) it also keeps the view and installs a debouncing listener that
 * calls the matching fragment method. unbind nulls the eleven view fields and removes those five
 * listeners, and it can run only once per binding.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class ModifyPlugsNetWorkFragment_ViewBinding implements Unbinder {
  /**
   * Set here and nulled by unbind; a null value marks the binding as already cleared.
   */
  private ModifyPlugsNetWorkFragment target;

  /**
   * These five hold the views that received click listeners so unbind can detach them after the
   * fragment's own fields have been nulled.
   */
  private View viewCommonBarBack;
  private View viewCommonBarLeftIcon;
  private View viewSendWave;
  private View viewPasswordIcon;
  private View viewRePasswordIcon;

  public ModifyPlugsNetWorkFragment_ViewBinding(final ModifyPlugsNetWorkFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
    // castView fails with the same description when the view found under this id is not an
    // ImageView.
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    viewCommonBarBack = view;
    // A debouncing listener ignores rapid repeat clicks, so a quick double tap on back calls
    // toClose once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClose();
      }
    });
    // Views with no click method are looked up and cast in one step, and no extra reference is
    // kept because there is no listener to remove later.
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.common_bar_left_icon, "field 'commonBarLeftIcon' and method 'toSave'");
    target.commonBarLeftIcon = Utils.castView(view, R.id.common_bar_left_icon, "field 'commonBarLeftIcon'", ImageView.class);
    viewCommonBarLeftIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSave();
      }
    });
    target.modifyPlugsTitle = Utils.findRequiredViewAsType(source, R.id.modify_plugs_title, "field 'modifyPlugsTitle'", LocalTextView.class);
    target.modifyPlugsSsid = Utils.findRequiredViewAsType(source, R.id.modify_plugs_ssid, "field 'modifyPlugsSsid'", EditText.class);
    target.modifyPlugsPassword = Utils.findRequiredViewAsType(source, R.id.modify_plugs_password, "field 'modifyPlugsPassword'", EditText.class);
    target.modifyPlugsRePassword = Utils.findRequiredViewAsType(source, R.id.modify_plugs_re_password, "field 'modifyPlugsRePassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.modify_plugs_send_wave, "field 'modifyPlugsSendWave' and method 'toNext'");
    target.modifyPlugsSendWave = Utils.castView(view, R.id.modify_plugs_send_wave, "field 'modifyPlugsSendWave'", LocalCustomButton.class);
    viewSendWave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.ipc_wifi_password_icon, "field 'ipcWifiPasswordIcon' and method 'toShowNextPassword'");
    target.ipcWifiPasswordIcon = Utils.castView(view, R.id.ipc_wifi_password_icon, "field 'ipcWifiPasswordIcon'", ImageView.class);
    viewPasswordIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toShowNextPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.ipc_wifi_repassword_icon, "field 'ipcWifiRepasswordIcon' and method 'toShowConfirmPassword'");
    target.ipcWifiRepasswordIcon = Utils.castView(view, R.id.ipc_wifi_repassword_icon, "field 'ipcWifiRepasswordIcon'", ImageView.class);
    viewRePasswordIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toShowConfirmPassword();
      }
    });
    target.wifiRemember = Utils.findRequiredViewAsType(source, R.id.wifi_remember, "field 'wifiRemember'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ModifyPlugsNetWorkFragment target = this.target;
    // A second call throws because the first one nulled target. The local copy keeps the fragment
    // reachable for the field clears below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarBack = null;
    target.commonBarTitle = null;
    target.commonBarLeftIcon = null;
    target.modifyPlugsTitle = null;
    target.modifyPlugsSsid = null;
    target.modifyPlugsPassword = null;
    target.modifyPlugsRePassword = null;
    target.modifyPlugsSendWave = null;
    target.ipcWifiPasswordIcon = null;
    target.ipcWifiRepasswordIcon = null;
    target.wifiRemember = null;

    // Listeners are cleared through the stored views because the fragment fields pointing at the
    // same views are already null.
    viewCommonBarBack.setOnClickListener(null);
    viewCommonBarBack = null;
    viewCommonBarLeftIcon.setOnClickListener(null);
    viewCommonBarLeftIcon = null;
    viewSendWave.setOnClickListener(null);
    viewSendWave = null;
    viewPasswordIcon.setOnClickListener(null);
    viewPasswordIcon = null;
    viewRePasswordIcon.setOnClickListener(null);
    viewRePasswordIcon = null;
  }
}

/*
 * Binds an IPCWifiSetting screen to its layout, using ButterKnife's Unbinder contract. The
 * constructor looks up each required view by id under the source view and assigns it to a field of
 * the target. For four of those views it attaches a click listener that calls a method on the
 * target. It also keeps those four views in its own fields so that unbind can detach their
 * listeners. unbind clears every bound field; it may be called only once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;
import com.syvazo.ui.NumberEditText;

public class IPCWifiSetting_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs, so a null value marks the bindings as already cleared.
   */
  private IPCWifiSetting target;

  /**
   * Only the views that received click listeners are kept here, because unbind must reach them
   * again to remove those listeners.
   */
  private View view2131624115;
  private View view2131624572;
  private View view2131624576;
  private View view2131624577;

  public IPCWifiSetting_ViewBinding(final IPCWifiSetting target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the layout lacks this id, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    view2131624115 = view;
    // ButterKnife's debouncing listener ignores further clicks until the current one has been
    // dispatched, so a quick double tap calls toClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toClose();
      }
    });
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.common_bar_left, "field 'commonBarLeft' and method 'toSave'");
    target.commonBarLeft = Utils.castView(view, R.id.common_bar_left, "field 'commonBarLeft'", ImageView.class);
    view2131624572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSave();
      }
    });
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", RelativeLayout.class);
    target.ipcWifiName = Utils.findRequiredViewAsType(source, R.id.ipc_wifi_name, "field 'ipcWifiName'", EditText.class);
    // castView and findRequiredViewAsType check the view's class, so a layout that used a plain
    // EditText here would fail at bind time.
    target.ipcWifiPassword = Utils.findRequiredViewAsType(source, R.id.ipc_wifi_password, "field 'ipcWifiPassword'", NumberEditText.class);
    target.ipcWifiRePassword = Utils.findRequiredViewAsType(source, R.id.ipc_wifi_re_password, "field 'ipcWifiRePassword'", NumberEditText.class);
    target.wifiRemember = Utils.findRequiredViewAsType(source, R.id.wifi_remember, "field 'wifiRemember'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ipc_wifi_password_icon, "field 'ipcWifiPasswordIcon' and method 'toShowNextPassword'");
    target.ipcWifiPasswordIcon = Utils.castView(view, R.id.ipc_wifi_password_icon, "field 'ipcWifiPasswordIcon'", ImageView.class);
    view2131624576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toShowNextPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.ipc_wifi_repassword_icon, "field 'ipcWifiRepasswordIcon' and method 'toShowConfirmPassword'");
    target.ipcWifiRepasswordIcon = Utils.castView(view, R.id.ipc_wifi_repassword_icon, "field 'ipcWifiRepasswordIcon'", ImageView.class);
    view2131624577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toShowConfirmPassword();
      }
    });
  }

  @Override
  public void unbind() {
    IPCWifiSetting target = this.target;
    // A second call to unbind fails here instead of calling setOnClickListener on the view fields
    // that the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarBack = null;
    target.commonBarTitle = null;
    target.commonBarLeft = null;
    target.commonTitleBar = null;
    target.ipcWifiName = null;
    target.ipcWifiPassword = null;
    target.ipcWifiRePassword = null;
    target.wifiRemember = null;
    target.ipcWifiPasswordIcon = null;
    target.ipcWifiRepasswordIcon = null;

    // Detaching the listeners stops later clicks from calling methods on a target whose view
    // fields are now null.
    view2131624115.setOnClickListener(null);
    view2131624115 = null;
    view2131624572.setOnClickListener(null);
    view2131624572 = null;
    view2131624576.setOnClickListener(null);
    view2131624576 = null;
    view2131624577.setOnClickListener(null);
    view2131624577 = null;
  }
}

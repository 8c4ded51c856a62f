/*
 * Connects the fragment to its layout. The constructor finds each required view in source by id
 * and casts it into the fragment's field. For the back button, the save button and the two eye
 * icons, it also sets a DebouncingOnClickListener that calls the matching fragment method. unbind
 * reverses all of this: it nulls the fields and detaches the listeners. A second call to unbind
 * throws IllegalStateException.
 */
package com.syvazo.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvazo.nova.R;

public class IPCXiaoHeiWifiSetting_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private IPCXiaoHeiWifiSetting target;

  /**
   * The four clickable views are kept here so unbind can detach their listeners after the
   * fragment's own fields are nulled.
   */
  private View commonBarBackView;

  private View commonBarLeftView;

  private View ipcWifiPasswordIconView;

  private View ipcWifiRepasswordIconView;

  public IPCXiaoHeiWifiSetting_ViewBinding(final IPCXiaoHeiWifiSetting target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'toClose'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    commonBarBackView = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a fast double
    // tap does not call the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toClose();
      }
    });
    // Views without a click handler are found and cast in one step.
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.common_bar_left, "field 'commonBarLeft' and method 'toSave'");
    // castView throws if the view is not the expected type, for example if common_bar_left were
    // not an ImageView.
    target.commonBarLeft = Utils.castView(view, R.id.common_bar_left, "field 'commonBarLeft'", ImageView.class);
    commonBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSave();
      }
    });
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.common_title_bar, "field 'commonTitleBar'", RelativeLayout.class);
    target.ipcWifiName = Utils.findRequiredViewAsType(source, R.id.ipc_wifi_name, "field 'ipcWifiName'", EditText.class);
    target.ipcWifiPassword = Utils.findRequiredViewAsType(source, R.id.ipc_wifi_password, "field 'ipcWifiPassword'", NumberEditText.class);
    target.ipcWifiRePassword = Utils.findRequiredViewAsType(source, R.id.ipc_wifi_re_password, "field 'ipcWifiRePassword'", NumberEditText.class);
    target.wifiRemember = Utils.findRequiredViewAsType(source, R.id.wifi_remember, "field 'wifiRemember'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ipc_wifi_password_icon, "field 'ipcWifiPasswordIcon' and method 'toShowNextPassword'");
    target.ipcWifiPasswordIcon = Utils.castView(view, R.id.ipc_wifi_password_icon, "field 'ipcWifiPasswordIcon'", ImageView.class);
    ipcWifiPasswordIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShowNextPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.ipc_wifi_repassword_icon, "field 'ipcWifiRepasswordIcon' and method 'toShowConfirmPassword'");
    target.ipcWifiRepasswordIcon = Utils.castView(view, R.id.ipc_wifi_repassword_icon, "field 'ipcWifiRepasswordIcon'", ImageView.class);
    ipcWifiRepasswordIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShowConfirmPassword();
      }
    });
  }

  @Override
  public void unbind() {
    IPCXiaoHeiWifiSetting target = this.target;
    // Makes unbind usable only once per binding.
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

    // Listeners are removed so the views no longer call into, or keep a reference to, the
    // fragment.
    commonBarBackView.setOnClickListener(null);
    commonBarBackView = null;
    commonBarLeftView.setOnClickListener(null);
    commonBarLeftView = null;
    ipcWifiPasswordIconView.setOnClickListener(null);
    ipcWifiPasswordIconView = null;
    ipcWifiRepasswordIconView.setOnClickListener(null);
    ipcWifiRepasswordIconView = null;
  }
}

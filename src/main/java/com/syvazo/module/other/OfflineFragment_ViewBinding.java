/*
 * Connects OfflineFragment's fields to the views in its layout and routes three button clicks to
 * the fragment through debounced listeners. The constructor looks up each view by id and fails if
 * a view is missing or has the wrong type. It keeps the clickable views so unbind can detach their
 * listeners later. unbind sets the fragment's view fields to null and removes the listeners, and
 * it may run only once.
 */
package com.syvazo.module.other;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class OfflineFragment_ViewBinding implements Unbinder {
  private OfflineFragment target;

  private View retryView;
  private View chooseOtherDeviceView;
  private View logoutView;

  public OfflineFragment_ViewBinding(OfflineFragment target, View source) {
    this.target = target;

    target.offlineTitle = Utils.findRequiredViewAsType(source, R.id.offline_title, "field 'offlineTitle'", LocalTextView.class);
    // The view is fetched once as a plain View, cast for the field and kept in retryView so its
    // listener can be removed later; the next two buttons follow the same steps.
    View view = Utils.findRequiredView(source, R.id.offline_retry, "field 'offlineRetry' and method 'toReConnect'");
    target.offlineRetry = Utils.castView(view, R.id.offline_retry, "field 'offlineRetry'", LocalCustomButton.class);
    retryView = view;
    view.setOnClickListener(new OfflineReconnectClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.offline_choose_other_device, "field 'offlineChooseOtherDevice' and method 'toChooseOtherDevice'");
    target.offlineChooseOtherDevice = Utils.castView(view, R.id.offline_choose_other_device, "field 'offlineChooseOtherDevice'", LocalCustomButton.class);
    chooseOtherDeviceView = view;
    view.setOnClickListener(new OfflineChooseDeviceClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.offline_logout, "field 'offlineLogout' and method 'toLogout'");
    target.offlineLogout = Utils.castView(view, R.id.offline_logout, "field 'offlineLogout'", LocalCustomButton.class);
    logoutView = view;
    view.setOnClickListener(new OfflineLogoutClickListener(this, target));
    target.offlineIcon = Utils.findRequiredViewAsType(source, R.id.offline_icon, "field 'offlineIcon'", ImageView.class);
    target.offlineContent = Utils.findRequiredViewAsType(source, R.id.offline_content, "field 'offlineContent'", LocalTextView.class);
  }

  @Override
  public void unbind() {
    OfflineFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offlineTitle = null;
    target.offlineRetry = null;
    target.offlineChooseOtherDevice = null;
    target.offlineLogout = null;
    target.offlineIcon = null;
    target.offlineContent = null;

    // Each listener holds the binding and the fragment, so clearing it removes those references
    // from the views.
    retryView.setOnClickListener(null);
    retryView = null;
    chooseOtherDeviceView.setOnClickListener(null);
    chooseOtherDeviceView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}

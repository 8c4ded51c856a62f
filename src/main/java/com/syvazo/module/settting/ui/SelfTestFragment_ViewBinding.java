/*
 * Wires SelfTestFragment's annotated fields to the views in the inflated layout and attaches click
 * listeners to the back, change-IP and start views. The view lookups throw if an id is missing,
 * and the description string passed with each lookup names the field and method in that error.
 * unbind clears every field on the fragment, detaches the three listeners, and can run only once.
 */
package com.syvazo.module.settting.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalTextView;

public class SelfTestFragment_ViewBinding implements Unbinder {
  private SelfTestFragment target;

  /**
   * The three click sources are kept here so unbind can remove their listeners after the
   * fragment's fields are nulled.
   */
  private View commonBarBackView;
  private View changeIpView;
  private View selfStartView;

  public SelfTestFragment_ViewBinding(final SelfTestFragment target, View source) {
    this.target = target;

    View view;
    target.commonBarTitle = Utils.findRequiredViewAsType(source, R.id.common_bar_title, "field 'commonBarTitle'", LocalTextView.class);
    view = Utils.findRequiredView(source, R.id.common_bar_back, "field 'commonBarBack' and method 'close'");
    target.commonBarBack = Utils.castView(view, R.id.common_bar_back, "field 'commonBarBack'", ImageView.class);
    commonBarBackView = view;
    // The listener receives both this binding and the fragment, so the click can reach the
    // fragment's close method.
    view.setOnClickListener(new SelfTestCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.change_ip, "field 'changeIp' and method 'toChangeIp'");
    target.changeIp = Utils.castView(view, R.id.change_ip, "field 'changeIp'", LocalTextView.class);
    changeIpView = view;
    view.setOnClickListener(new SelfTestChangeIpClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.self_start, "field 'selfStart' and method 'toStartTest'");
    target.selfStart = Utils.castView(view, R.id.self_start, "field 'selfStart'", LocalTextView.class);
    selfStartView = view;
    view.setOnClickListener(new SelfTestStartClickListener(this, target));
    target.selfTestPing = Utils.findRequiredViewAsType(source, R.id.self_test_ping, "field 'selfTestPing'", LocalTextView.class);
    target.selfTestArm = Utils.findRequiredViewAsType(source, R.id.self_test_arm, "field 'selfTestArm'", LocalTextView.class);
    target.selfTestPush = Utils.findRequiredViewAsType(source, R.id.self_test_push, "field 'selfTestPush'", LocalTextView.class);
    target.selfTestDns = Utils.findRequiredViewAsType(source, R.id.self_test_dns, "field 'selfTestDns'", LocalTextView.class);
  }

  @Override
  public void unbind() {
    SelfTestFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonBarTitle = null;
    target.commonBarBack = null;
    target.changeIp = null;
    target.selfStart = null;
    target.selfTestPing = null;
    target.selfTestArm = null;
    target.selfTestPush = null;
    target.selfTestDns = null;

    // Detaching the listeners stops a late click from reaching a fragment whose fields are already
    // null.
    commonBarBackView.setOnClickListener(null);
    commonBarBackView = null;
    changeIpView.setOnClickListener(null);
    changeIpView = null;
    selfStartView.setOnClickListener(null);
    selfStartView = null;
  }
}

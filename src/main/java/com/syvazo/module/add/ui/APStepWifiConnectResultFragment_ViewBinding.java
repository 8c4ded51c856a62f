/*
 * Finds the eight result-screen views under a root view and stores them in an
 * APStepWifiConnectResultFragment's fields. It wires the retry, reset and next buttons to click
 * listeners that lead to toRetry, toResetNetWork and toSetPassword. unbind nulls every field and
 * removes the listeners. The constructor needs an inflated layout containing all ids, since each
 * required lookup throws when one is missing. unbind works once, as the cleared target makes a
 * second call throw.
 */
package com.syvazo.module.add.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syvazo.nova.R;
import com.syvazo.ui.LocalCustomButton;
import com.syvazo.ui.LocalTextView;

public class APStepWifiConnectResultFragment_ViewBinding implements Unbinder {
  private APStepWifiConnectResultFragment target;

  /**
   * The button views are held apart from the fragment fields, so unbind can still remove their
   * listeners after those fields are set to null.
   */
  private View retryButtonView;
  private View resetButtonView;
  private View nextButtonView;

  public APStepWifiConnectResultFragment_ViewBinding(final APStepWifiConnectResultFragment target,
      View source) {
    this.target = target;

    target.apStepWifiConnectResult = Utils.findRequiredViewAsType(source, R.id.ap_step_wifi_connect_result, "field 'apStepWifiConnectResult'", LocalTextView.class);
    target.apStepWifiConnectResultHint1 = Utils.findRequiredViewAsType(source, R.id.ap_step_wifi_connect_result_hint_1, "field 'apStepWifiConnectResultHint1'", LocalTextView.class);
    target.apStepWifiConnectResultName = Utils.findRequiredViewAsType(source, R.id.ap_step_wifi_connect_result_name, "field 'apStepWifiConnectResultName'", LocalTextView.class);
    target.apStepWifiConnectResultCode = Utils.findRequiredViewAsType(source, R.id.ap_step_wifi_connect_result_code, "field 'apStepWifiConnectResultCode'", LocalTextView.class);
    View view;
    // The description names both the field and the click method, so a missing-view error reports
    // both uses of the id.
    view = Utils.findRequiredView(source, R.id.ap_step_retry, "field 'apStepRetry' and method 'toRetry'");
    target.apStepRetry = Utils.castView(view, R.id.ap_step_retry, "field 'apStepRetry'", LocalCustomButton.class);
    retryButtonView = view;
    retryButtonView.setOnClickListener(new ResultRetryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ap_step_reset, "field 'apStepReset' and method 'toResetNetWork'");
    target.apStepReset = Utils.castView(view, R.id.ap_step_reset, "field 'apStepReset'", LocalCustomButton.class);
    resetButtonView = view;
    resetButtonView.setOnClickListener(new ResetNetworkClickListener(this, target));
    // The next button is tied to toSetPassword, which opens the device-password step.
    view = Utils.findRequiredView(source, R.id.ap_step_next, "field 'apStepNext' and method 'toSetPassword'");
    target.apStepNext = Utils.castView(view, R.id.ap_step_next, "field 'apStepNext'", LocalCustomButton.class);
    nextButtonView = view;
    nextButtonView.setOnClickListener(new ResultSetPasswordClickListener(this, target));
    target.apStepThreeIcon = Utils.findRequiredViewAsType(source, R.id.ap_step_three_icon, "field 'apStepThreeIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    APStepWifiConnectResultFragment target = this.target;
    // Clearing target before nulling the fields makes any repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apStepWifiConnectResult = null;
    target.apStepWifiConnectResultHint1 = null;
    target.apStepWifiConnectResultName = null;
    target.apStepWifiConnectResultCode = null;
    target.apStepRetry = null;
    target.apStepReset = null;
    target.apStepNext = null;
    target.apStepThreeIcon = null;

    // Removing each listener drops its reference to this binding and the fragment, so the released
    // views no longer hold them.
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    resetButtonView.setOnClickListener(null);
    resetButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
  }
}

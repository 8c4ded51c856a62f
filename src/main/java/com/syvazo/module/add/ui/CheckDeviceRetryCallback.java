/*
 * Retry hook for the device-check result page: shows the loading screen with the check hint, then
 * restarts the timeout and the polling.
 */
package com.syvazo.module.add.ui;

import com.syvazo.nova.R;

class CheckDeviceRetryCallback implements RetryListener
{
  final CheckDeviceCallback parent;

  CheckDeviceRetryCallback(CheckDeviceCallback parent) {
    this.parent = parent;
  }

  @Override
  public void toRetry() {
    // The fragment is reached through the parent callback's field.
    parent.fragment.showLoadingFragment(1, this.parent.fragment.getResources().getString(R.string.ap_add_device_check_hint));
    parent.fragment.startTimeout();
    parent.fragment.startCheckPolling();
  }
}

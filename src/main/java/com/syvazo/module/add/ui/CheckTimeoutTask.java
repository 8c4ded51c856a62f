/*
 * Runs when the device check times out: it stops the refresh subscription if that is still active,
 * and it closes the loading screen in every case.
 */
package com.syvazo.module.add.ui;

class CheckTimeoutTask implements Runnable
{
  final APStepThreeLanFragment fragment;

  CheckTimeoutTask(APStepThreeLanFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    if ((fragment.refreshSubscription != null) && (!fragment.refreshSubscription.isUnsubscribed())) {
      fragment.refreshSubscription.unsubscribe();
    }
    // A result page with a retry hook is added only while a common fragment is still registered
    // under APStepThreeLanFragment's class name.
    if (fragment.getDelegateActivity().isCommonFragmentExist(APStepThreeLanFragment.class.getName()))
    {
      APStepWifiConnectResultFragment resultFragment = APStepWifiConnectResultFragment.newInstance(fragment.mMode, "", "", "", false, false, "", fragment.needsOnlineCheck, "");
      resultFragment.setCallBack(new LanCheckRetry(this));
      fragment.getDelegateActivity().addCommonFragment(resultFragment);
    }
    fragment.closeLoadingFragment();
  }
}

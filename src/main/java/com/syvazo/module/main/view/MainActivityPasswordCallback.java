/*
 * Handles the result of a password check. On success it shows a loading fragment with the login
 * hint, posts a UserDeviceListChangeEvent on the default EventBus, and asks UserManager to load
 * all data. On failure it defers to the activity's onFail.
 */
package com.syvazo.module.main.view;

import com.syvazo.model.UserDeviceListChangeEvent;
import com.syvazo.module.app.password.PasswordCheckCallback;
import com.syvazo.nova.R;
import com.syvazo.user.UserManager;

import org.greenrobot.eventbus.EventBus;

class MainActivityPasswordCallback implements PasswordCheckCallback {
  final MainActivity activity;

  MainActivityPasswordCallback(MainActivity activityParam) {
    this.activity = activityParam;
  }

  @Override
  public void onSuccess() {
    activity.showLoadingFragment(0, activity.getResources().getString(R.string.loging_hint));
    EventBus.getDefault().post(new UserDeviceListChangeEvent());
    UserManager.getInstance().getAllData();
  }

  @Override
  public void onFail() {
    activity.onFail();
  }
}

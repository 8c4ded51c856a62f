package com.syvazo.util;

import com.syvazo.model.TuyaUpdata;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaUser;

import org.greenrobot.eventbus.EventBus;

/**
 * Completes the relogin after a failed logout.
 */
class DeviceListRefreshLoginCallbackAlt implements ILoginCallback {
  final LogoutThenLoginCallback logoutCallback;

  DeviceListRefreshLoginCallbackAlt(LogoutThenLoginCallback owner) {
    this.logoutCallback = owner;
  }

  @Override
  public void onSuccess(User user) {
    // The device list is always queried, and TuyaUpdata is posted only when login succeeds.
    TuyaUser.getDeviceInstance().queryDevList();
    EventBus.getDefault().post(new TuyaUpdata());
  }

  @Override
  public void onError(String errorCode, String errorMsg) {
    TuyaUser.getDeviceInstance().queryDevList();
  }
}

/*
 * Turns a time-picker choice into a SET_SIRENTIME request. The picked index selects a value from
 * sirenTimes, which is sent with the user id, the device token and a new message id while the
 * loading dialog shows.
 */
package com.syvazo.module.settting.ui;

import com.syvazo.api.ApiClient;
import com.syvazo.util.MessageUtils;
import com.syvazo.user.UserManager;

import java.util.List;

class SirenTimeSelectCallback implements TimePicker.ITimePickerCallBack {
  final AdvancedSettingFragment fragment;

  private final List sirenTimes;

  SirenTimeSelectCallback(AdvancedSettingFragment fragment, List sirenTimes) {
    this.fragment = fragment;
    this.sirenTimes = sirenTimes;
  }

  @Override
  public void getSelect(String result, int index) {
    fragment.showLoadingFragment(1);
    String userid = UserManager.getInstance().getUser().getResult().getUid();
    String token = UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken();
    ApiClient.getApi()
        .getChangeSirenTimeCall(userid, token, MessageUtils.getMessageId(), "SET_SIRENTIME",
            (Integer) sirenTimes.get(index))
        .enqueue(new SirenTimeSetCallback(this));
  }
}

/*
 * Combines two password fields into one check. It returns true only when both are non-empty and
 * equal as strings. For example, "abc" and "abc" give true, while "abc" and "" give false.
 */
package com.syvazo.module.settting.ui;

import android.text.TextUtils;

import rx.functions.Func2;

class WifiPasswordMatcher implements Func2<CharSequence, CharSequence, Boolean> {
  final IPCWifiSetting setting;

  WifiPasswordMatcher(IPCWifiSetting setting) {
    this.setting = setting;
  }

  @Override
  public Boolean call(CharSequence first, CharSequence second) {
      if (TextUtils.isEmpty(first.toString()) || TextUtils.isEmpty(second.toString()) ||
              !first.toString().equals(second.toString())) {
          return false;
      }
    return true;
  }
}

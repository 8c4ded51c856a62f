/*
 * Combines the Wi-Fi name and password texts into one flag that is true only when both are
 * non-empty. For example, ("Home", "") yields false and ("Home", "secret") yields true.
 */
package com.syvazo.tuya;

import android.text.TextUtils;

import rx.functions.Func2;

class TuyaEditWifiInputValidator implements Func2<CharSequence, CharSequence, Boolean> {
    final TuyaEditWifiFragment fragment;

    TuyaEditWifiInputValidator(TuyaEditWifiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Boolean call(CharSequence wifi, CharSequence pass) {
        if (TextUtils.isEmpty(wifi.toString()) || TextUtils.isEmpty(pass.toString())) {
            return false;
        }
        return true;
    }
}

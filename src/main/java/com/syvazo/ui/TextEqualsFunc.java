package com.syvazo.ui;

import android.text.TextUtils;

import rx.functions.Func2;

/**
 * Rx combining function that yields true only when both texts are non-empty and equal as strings:
 * ("abc","abc") gives true, while ("","") and ("abc","abd") give false.
 */
class TextEqualsFunc implements Func2<CharSequence, CharSequence, Boolean> {
    final IPCXiaoHeiWifiSetting wifiSetting;

    TextEqualsFunc(IPCXiaoHeiWifiSetting wifiSetting) {
        this.wifiSetting = wifiSetting;
    }

    @Override
    public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
        if (!TextUtils.isEmpty(charSequence.toString()) && !TextUtils.isEmpty(charSequence2.toString()) && charSequence.toString().equals(charSequence2.toString())) {
            return true;
        }

        return false;

    }

}

/*
 * Rx action for the left bar view of an IPCXiaoHeiWifiSetting: true makes it fully opaque and
 * enabled, and false sets it to 30% alpha and disabled, with the enabled state set through
 * RxBinding.
 */
package com.syvazo.ui;

import com.jakewharton.rxbinding.view.RxView;

import rx.functions.Action1;

class EnabledAction implements Action1<Boolean> {
    final IPCXiaoHeiWifiSetting wifiSetting;

    EnabledAction(IPCXiaoHeiWifiSetting wifiSetting) {
        this.wifiSetting = wifiSetting;
    }

    @Override
    public void call(Boolean enable) {
        if (enable) {
            wifiSetting.commonBarLeft.setAlpha(1);
        }else{
            wifiSetting.commonBarLeft.setAlpha(0.3f);
        }
        RxView.enabled(wifiSetting.commonBarLeft).call(enable);
    }
}

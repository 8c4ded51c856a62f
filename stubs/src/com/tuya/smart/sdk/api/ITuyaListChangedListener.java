/* Stand-in for the Tuya cloud SDK (not served by any registry): told when the signed-in user's device list changes. */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.TuyaListBean;

public interface ITuyaListChangedListener {
    void onDeviceChanged(TuyaListBean bean);
}

/* Stand-in for the Tuya cloud SDK (not served by any registry): outcome of a device list query. */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.TuyaListBean;

public interface IQueryDevListCallback {
    void onSuccess(TuyaListBean bean);

    void onFailure(String errorCode, String errorMsg);
}

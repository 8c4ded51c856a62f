/* Stand-in for the Tuya cloud SDK (not served by any registry): the signed-in user's devices and their data points, as TuyaUser.getDeviceInstance() hands them out. */
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;
import java.util.Map;

public interface ITuyaDeviceListManager {
    DeviceBean getDev(String devId);

    List<DeviceBean> getDevList();

    Map<String, Object> getDps(String devId);

    void queryDevList();

    void queryDevList(IQueryDevListCallback callback);

    void registerTuyaListChangedListener(ITuyaListChangedListener listener);

    void unRegisterTuyaListChangedListener(ITuyaListChangedListener listener);

    void onDestroy();
}

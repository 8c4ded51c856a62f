/* Stand-in for the Tuya cloud SDK (not served by any registry): the user's device list as a list query or a list change hands it to the listeners (the app's listeners read the list again through TuyaUser.getDeviceInstance().getDevList()). */
package com.tuya.smart.sdk.bean;

import java.util.List;

public class TuyaListBean {
    private List<DeviceBean> deviceBeen;

    public void setDeviceBeen(List<DeviceBean> deviceBeen) {
        this.deviceBeen = deviceBeen;
    }
}

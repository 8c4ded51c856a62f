/*
 * Pairs two upgrade info records for a hardware upgrade result, one held in gw and one in dev;
 * either stays null until it is set.
 */
package com.tuya.smart.android.device.bean;

import com.tuya.smart.android.mvp.bean.IBean;

public class HardwareUpgradeBean implements IBean {
    private UpgradeInfoBean gw;
    private UpgradeInfoBean dev;

    public UpgradeInfoBean getGw() {
        return gw;
    }

    public void setGw(UpgradeInfoBean gw) {
        this.gw = gw;
    }

    public UpgradeInfoBean getDev() {
        return dev;
    }

    public void setDev(UpgradeInfoBean dev) {
        this.dev = dev;
    }
}

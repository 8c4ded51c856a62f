/* Stand-in for the Tuya cloud SDK (not served by any registry): one device of the user as the cloud keeps it: id, name, product, online state and its data points (dps, id -> value). */
package com.tuya.smart.sdk.bean;

import java.util.Map;

public class DeviceBean {
    private final String devId;
    private String name;
    private final String productId;
    private Boolean isOnline;
    private final Map<String, Object> dps;

    public DeviceBean(String devId, String name, String productId, boolean isOnline, Map<String, Object> dps) {
        this.devId = devId;
        this.name = name;
        this.productId = productId;
        this.isOnline = isOnline;
        this.dps = dps;
    }

    public String getDevId() {
        return devId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProductId() {
        return productId;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Boolean isOnline) {
        this.isOnline = isOnline;
    }

    public Map<String, Object> getDps() {
        return dps;
    }
}

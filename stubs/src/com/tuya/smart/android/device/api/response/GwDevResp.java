/* Stand-in for the Tuya cloud SDK (not served by any registry): a device the cloud found activated with a pairing token: its id and, for a mesh device, its mesh. */
package com.tuya.smart.android.device.api.response;

public class GwDevResp {
    private final String gwId;
    private final String meshId;

    public GwDevResp(String gwId, String meshId) {
        this.gwId = gwId;
        this.meshId = meshId;
    }

    public String getGwId() {
        return gwId;
    }

    public String getMeshId() {
        return meshId;
    }
}

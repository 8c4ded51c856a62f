/* Stand-in for the Tuya cloud SDK (not served by any registry): the mesh pairing token requests; the stand-in cloud issues the same tokens as for Wi-Fi pairing, for the signed-in user. */
package com.tuya.smart.common;

import com.tuya.smart.android.device.bean.ActiveTokenBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.sdk.TuyaCloudStandIn;

public class q extends Business {
    static final String API_MESH_TOKEN = "tuya.m.device.mesh.token.create";

    public void d(String uuid, ResultListener<ActiveTokenBean> listener) {
        issue(listener);
    }

    public void d(String homeId, String uuid, ResultListener<ActiveTokenBean> listener) {
        issue(listener);
    }

    public void b(String homeId, String gwId, String productId, String nodeId, String deviceMac, ResultListener<ActiveTokenBean> listener) {
        issue(listener);
    }

    public void a(String homeId, String gwId, String productId, String nodeId, String deviceMac, String uuid, ResultListener<ActiveTokenBean> listener) {
        issue(listener);
    }

    private static void issue(ResultListener<ActiveTokenBean> listener) {
        String[] issued = TuyaCloudStandIn.issueToken();
        deliver(listener, API_MESH_TOKEN, issued == null ? null : new ActiveTokenBean(issued[0], issued[1]),
                issued == null ? new String[]{TuyaCloudStandIn.ERROR_NO_SESSION, "not signed in"} : null);
    }
}

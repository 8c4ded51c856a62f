/* Stand-in for the Tuya cloud SDK (not served by any registry): the gateway requests: a pairing token for the signed-in user. */
package com.tuya.smart.android.device.business;

import com.tuya.smart.android.device.bean.ActiveTokenBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.sdk.TuyaCloudStandIn;

public class GwBusiness extends Business {
    static final String API_TOKEN = "tuya.m.device.token.create";

    public void getGWConfigToken(ResultListener<ActiveTokenBean> listener) {
        String[] issued = TuyaCloudStandIn.issueToken();
        deliver(listener, API_TOKEN, issued == null ? null : new ActiveTokenBean(issued[0], issued[1]),
                issued == null ? new String[]{TuyaCloudStandIn.ERROR_NO_SESSION, "not signed in"} : null);
    }

    /** The stand-in cloud keeps one home per user, so homeId names the signed-in user's. */
    public void getGWConfigToken(String homeId, ResultListener<ActiveTokenBean> listener) {
        getGWConfigToken(listener);
    }
}

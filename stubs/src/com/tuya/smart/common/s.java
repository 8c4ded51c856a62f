/* Stand-in for the Tuya cloud SDK (not served by any registry): the push registration request: the stand-in cloud keeps the signed-in user's push client id. */
package com.tuya.smart.common;

import com.tuya.smart.sdk.TuyaCloudStandIn;
import com.tuya.smart.sdk.api.IResultCallback;

public class s {
    public void a(String clientId, String extendInfo, final IResultCallback callback) {
        final String[] error = TuyaCloudStandIn.registerPush(clientId, extendInfo);
        TuyaCloudStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess();
                } else {
                    callback.onError(error[0], error[1]);
                }
            }
        });
    }
}

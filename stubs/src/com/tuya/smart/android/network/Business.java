/* Stand-in for the Tuya cloud SDK (not served by any registry): base of the cloud requests; a request's result comes back through a ResultListener on the main thread. */
package com.tuya.smart.android.network;

import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.TuyaCloudStandIn;

public class Business {
    public interface ResultListener<T> {
        void onFailure(BusinessResponse bizResponse, T bean, String apiName);

        void onSuccess(BusinessResponse bizResponse, T bean, String apiName);
    }

    /** Delivers bean (success) or the error {code, message} to the listener on the main thread. */
    protected static <T> void deliver(final ResultListener<T> listener, final String apiName, final T bean, final String[] error) {
        TuyaCloudStandIn.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onSuccess(new BusinessResponse(null, null), bean, apiName);
                } else {
                    listener.onFailure(new BusinessResponse(error[0], error[1]), null, apiName);
                }
            }
        });
    }
}

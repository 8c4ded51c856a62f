/* Stand-in for the Tuya cloud SDK (not served by any registry): outcome of a device request (remove) sent to the stand-in cloud. */
package com.tuya.smart.sdk.api;

public interface IResultCallback {
    void onError(String code, String error);

    void onSuccess();
}

/* Stand-in for the Tuya cloud SDK (not served by any registry): outcome of a pairing token request. */
package com.tuya.smart.sdk.api;

public interface ITuyaActivatorGetToken {
    void onSuccess(String token);

    void onFailure(String errorCode, String errorMsg);
}

/* Stand-in for the Tuya cloud SDK (not served by any registry): registers this phone with the cloud for push messages. */
package com.tuya.smart.sdk.api;

public interface ITuyaPush {
    void registerDevice(String clientId, String extendInfo, IResultCallback resultCallback);
}

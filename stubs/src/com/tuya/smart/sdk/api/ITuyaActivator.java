/* Stand-in for the Tuya cloud SDK (not served by any registry): one Wi-Fi pairing attempt. */
package com.tuya.smart.sdk.api;

public interface ITuyaActivator {
    void start();

    void stop();

    void onDestroy();
}

/* Stand-in for the Tuya cloud SDK (not served by any registry): one mesh pairing attempt. */
package com.tuya.smart.sdk.api.bluemesh;

public interface ITuyaBlueMeshActivator {
    void start();

    void stop();

    void onDestroy();
}

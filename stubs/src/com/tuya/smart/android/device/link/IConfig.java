/* Stand-in for the Tuya cloud SDK (not served by any registry): a running pairing connector (EZ or AP). */
package com.tuya.smart.android.device.link;

public interface IConfig {
    void start();

    void cancel();

    void onDestroy();
}

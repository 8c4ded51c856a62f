/* Stand-in for the Tuya cloud SDK (not served by any registry): outcome of a data point publish or rename sent to a device. */
package com.tuya.smart.android.hardware.model;

public interface IControlCallback {
    void onError(String code, String error);

    void onSuccess();
}

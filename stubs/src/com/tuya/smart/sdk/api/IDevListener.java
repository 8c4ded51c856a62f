/* Stand-in for the Tuya cloud SDK (not served by any registry): what a device reports to the screens that watch it. */
package com.tuya.smart.sdk.api;

public interface IDevListener {
    /** dpStr is the JSON object of the data points that changed, e.g. {"1":true}. */
    void onDpUpdate(String devId, String dpStr);

    void onRemoved(String devId);

    void onStatusChanged(String devId, boolean online);

    void onNetworkStatusChanged(String devId, boolean status);

    void onDevInfoUpdate(String devId);
}

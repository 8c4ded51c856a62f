/*
 * Sends a raw byte body for a route type through the CloudControlModel owned by each instance,
 * passing the callback along unchanged.
 */
package com.tuya.smart.android.device.model;

import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.common.CloudControlModel;

public class CloudControl {

    CloudControlModel model = new CloudControlModel();

    public void publish(String routeType, byte[] body, IControlCallback callback) {
        model.publishMqttSecure(routeType, body, callback);
    }
}

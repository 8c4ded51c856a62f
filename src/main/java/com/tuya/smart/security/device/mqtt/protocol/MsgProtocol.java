/*
 * Abstract base that keeps the DeviceMessage passed to its constructor in a final field that
 * subclasses can reach.
 */
package com.tuya.smart.security.device.mqtt.protocol;

import com.tuya.smart.common.DeviceMessage;

/**
 * mqtt protocol
 */
public abstract class MsgProtocol {
    protected final DeviceMessage transport;
    public MsgProtocol(DeviceMessage transport) {
        this.transport = transport;
    }
}

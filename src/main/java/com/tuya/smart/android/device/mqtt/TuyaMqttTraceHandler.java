/*
 * Routes Paho Android service trace output into the SDK's L logger. Debug traces go out at info
 * level, and errors and exceptions at error level with the exception message appended.
 */
package com.tuya.smart.android.device.mqtt;

import com.tuya.smart.android.common.utils.L;

import org.eclipse.paho.android.service.MqttTraceHandler;

public class TuyaMqttTraceHandler implements MqttTraceHandler {
    @Override
    public void traceDebug(String tag, String message) {
        L.i(tag,message);
    }

    @Override
    public void traceError(String tag, String message) {
        L.e(tag,message);
    }

    @Override
    public void traceException(String tag, String message, Exception e) {
        L.e(tag,message+": "+e.getMessage());
    }
}

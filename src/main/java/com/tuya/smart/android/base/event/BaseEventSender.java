/*
 * Wraps status flags and log text into event models and posts them on the SDK-wide event bus
 * returned by TuyaSmartSdk.getEventBus.
 */
package com.tuya.smart.android.base.event;

import com.tuya.smart.android.base.TuyaSmartSdk;

import de.greenrobot.event.EventBus;

public class BaseEventSender {
    public static void sendNetworkStatus(boolean status) {
        send(new NetWorkStatusEventModel(status));
    }

    public static void sendMqttStatus(boolean status) {
        send(new MqttStatusEventModel(status));
    }
    public static void sendLog(String tag,String text){
        send(new LogEventModel(tag,text));
    }

    protected static void send(Object eventModel) {
        // The bus is looked up again on every send, and when it is null the event is dropped
        // without error.
        EventBus eventBus = TuyaSmartSdk.getEventBus();
        if (null != eventBus) {
            eventBus.post(eventModel);
        }
    }
}

/*
 * Receives the outcome of each asynchronous MQTT connect started by MqttModel.connect and updates
 * that model's shared state. On either outcome it cancels the 60-second watchdog message, clears
 * connecting, sets the connection status and notifies the model's callback. Outcomes that arrive
 * after close has cleared configured are ignored, apart from removing the watchdog.
 */
package com.tuya.smart.security.device;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.mqtt.Connection;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;

class ConnectMqttActionListener implements IMqttActionListener {
    private final MqttModel mqttModel;

    ConnectMqttActionListener(MqttModel mqttModel) {
        this.mqttModel = mqttModel;
    }

    @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
    public void onSuccess(IMqttToken token) {
        L.mqtt("MqttModel", "connect onSuccess");
        this.mqttModel.handler.removeMessages(3);
        if (this.mqttModel.configured.get()) {
            this.mqttModel.connecting.set(false);
            this.mqttModel.connection.changeConnectionStatus(Connection.ConnectionStatus.CONNECTED);
            // The session is clean, so the broker has dropped earlier subscriptions; the list is
            // emptied before the user topic is subscribed again.
            this.mqttModel.subscribedTopics.clear();
            this.mqttModel.resubscribeTopics();
            if (this.mqttModel.callback != null) {
                this.mqttModel.callback.onConnectSuccess();
            }
        }
    }

    @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
    public void onFailure(IMqttToken token, Throwable throwable) {
        L.mqtt("MqttModel", "connect onFailure");
        this.mqttModel.handler.removeMessages(3);
        if (this.mqttModel.configured.get()) {
            this.mqttModel.connecting.set(false);
            this.mqttModel.connection.changeConnectionStatus(Connection.ConnectionStatus.DISCONNECTED);
            if (this.mqttModel.callback != null) {
                // Error code 2 marks a failed connect; a null throwable gives an empty message.
                this.mqttModel.callback.onConnectError(2, throwable != null ? throwable.getMessage() : "");
            }
            // connecting is already false here, so reconnectIfNeeded schedules a retry unless the
            // client reports connected.
            this.mqttModel.reconnectIfNeeded();
        }
    }
}

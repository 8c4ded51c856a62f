/*
 * Handles Paho MQTT client events for an MqttModel. On connection loss it updates the model's
 * state and asks it to reconnect. Arriving messages are forwarded to DeviceEventSender, and
 * delivery confirmations are only logged.
 */
package com.tuya.smart.android.device.mqtt;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.device.event.DeviceEventSender;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.security.device.MqttModel;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class TuyaMqttCallback implements MqttCallback {

    public static final String TAG = "TuyaMqttCallback";
    private Context context;
    private MqttModel mMqttModel;
    public TuyaMqttCallback(Context context, MqttModel mqttModel) {
        this.context = context;
        mMqttModel = mqttModel;
    }

    @Override
    public void connectionLost(Throwable cause) {
        if (cause == null) {
            L.d(TAG, "connectionLost");
        }
        // Acts only once the model is configured. It marks the connection disconnected and clears
        // the connecting flag before reconnectIfNeeded, so a new attempt is not treated as already
        // in progress.
        if (mMqttModel.getConfigured().get()) {
            mMqttModel.getConnection().changeConnectionStatus(Connection.ConnectionStatus.DISCONNECTED);
            mMqttModel.getConnecting().set(false);
            mMqttModel.reconnectIfNeeded();
            logReport(cause);
        }
    }

    /**
     * Walks the cause chain into a stack-trace text. Only when the network is available does it
     * send a fixed offline event to the server log, so offline drops caused by no network are not
     * reported.
     */
    public void logReport(Throwable cause) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        for (Throwable e = cause; e != null; e = e.getCause()) {
            e.printStackTrace(printWriter);
        }
        printWriter.close();
        if (NetworkUtil.isNetworkAvailable(TuyaSdk.getApplication())) {
            L.logToServer("type_mqtt_offline", "mqtt_offline");
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        // The payload is decoded with the platform default charset, and only while logging is
        // enabled.
        if (L.getLogStatus()) {
            L.d(TAG, "messageArrived : " + new String(message.getPayload()));
        }
        // Each message goes on with its topic; routing by topic happens in DeviceEventSender.
        DeviceEventSender.mqttArrived(topic, message);

    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        L.d(TAG, "deliveryComplete");
    }
}

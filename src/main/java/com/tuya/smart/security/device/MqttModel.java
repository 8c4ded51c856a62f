/*
 * Keeps one process-wide MQTT client for the mobile app: it builds connection options once the
 * user is logged in, connects asynchronously, and publishes and subscribes on per-device topics.
 * Control runs through a main-looper handler whose messages 1, 2 and 3 drive connect retries,
 * no-network polling and a 60-second connect watchdog. ConnectMqttActionListener feeds each
 * connect outcome back into the shared fields configured, connecting, connection, callback and
 * subscribedTopics. connectWithCredentials must set configured before connect, publish or
 * subscribe can do anything, and close and onDestroy undo it.
 */
package com.tuya.smart.security.device;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.device.TuyaSmartDevice;
import com.tuya.smart.android.device.config.ControlModeConfig;
import com.tuya.smart.android.device.model.IMqttManager;
import com.tuya.smart.android.device.model.IMqttModel;
import com.tuya.smart.android.device.mqtt.Connection;
import com.tuya.smart.android.device.mqtt.IMqttCallback;
import com.tuya.smart.android.device.mqtt.TuyaMqttCallback;
import com.tuya.smart.android.device.mqtt.TuyaMqttTraceHandler;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.user.TuyaSmartUserManager;
import com.tuya.smart.common.HorizontalFlipStateListener;
import com.tuya.smart.common.MqttAccountProvider;
import com.tuya.smart.common.WifiCloseClickListener;
import com.tuya.smart.security.device.mqtt.MqttMobileStatusCheck;
import com.tuya.smart.security.device.mqtt.MqttMobileStatusCheck.DeviceStatusCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.LogManager;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttSecurityException;

/**
 * Serves as the callback for its own retry handler and as the network-status callback of
 * MqttMobileStatusCheck.
 */
public class MqttModel extends BaseModel implements Handler.Callback, IMqttModel, DeviceStatusCallback {

    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object;
     * onDestroy nulls it, which also stops reconnectIfNeeded from scheduling retries.
     */
    private static volatile MqttModel instance;
    /** 牵涉到重连时的回调 */
    IMqttCallback callback;
    /**
     * True only after connectWithCredentials has built connection and its options, and cleared by
     * close; most methods check it before touching connection, which is null until then.
     */
    AtomicBoolean configured;
    /**
     * Holds the client, its options and a status; created by connectWithCredentials and kept until
     * the next configuration.
     */
    Connection connection;
    /**
     * Set when connect starts an attempt and cleared by ConnectMqttActionListener on either
     * outcome; needsReconnect combines it with lastConnectTime to avoid overlapping attempts.
     */
    AtomicBoolean connecting;
    /**
     * Handler with this model as its callback; message 1 means connect, 2 a no-network recheck and
     * 3 the connect watchdog, all run on the main looper.
     */
    SafeHandler handler;
    private IMqttManager mqttManager;
    private MqttMobileStatusCheck statusCheck;
    /**
     * Wall-clock time of the last connect attempt; an attempt older than 60000 ms counts as
     * stalled.
     */
    private long lastConnectTime;
    /**
     * the mqttCallback to get message.
     */
    private TuyaMqttCallback mqttCallback;
    /**
     * connect action listener
     */
    private IMqttActionListener connectListener;
    /**
     * Picks the host recorded in Connection; it stays 0 in this class, so the first URL is used.
     */
    private int urlIndex = 0;
    /**
     * Topics the broker has acknowledged; emptied after every successful connect because the
     * session is clean, and used by subscribeDevices to skip repeated subscribes.
     */
    ArrayList<String> subscribedTopics;
    /**
     * Counts successful subscribe callbacks, each of which also triggers a gateway list query; the
     * count is only logged.
     */
    int gwQueryCount = 0;

    /**
     * mqttManager supplies username, password and user topic; which implementation is used depends
     * on TuyaSmartNetWork.mSdk.
     */
    private MqttModel(Context context) {
        super(context, new SafeHandler(Looper.getMainLooper()));
        if (TuyaSmartNetWork.mSdk) {
            mqttManager = new MqttAccountProvider();
        } else {
            mqttManager = new WifiCloseClickListener();
        }
        this.statusCheck = new MqttMobileStatusCheck(context, this);
        init();
    }

    /**
     * Lazily creates the singleton with the application context; a fresh one is built if onDestroy
     * has cleared the previous instance.
     */
    public static MqttModel getInstance() {
        if (instance == null) {
            synchronized (MqttModel.class) {
                if (instance == null) {
                    instance = new MqttModel(TuyaSmartNetWork.getAppContext());
                }
            }
        }
        return instance;
    }

    /**
     * Recreates every state object, then only configures the connection; the actual connect is
     * left to connect().
     */
    public void init() {
        configured = new AtomicBoolean(false);
        connecting = new AtomicBoolean(false);
        subscribedTopics = new ArrayList<>(3);
        handler = new SafeHandler(Looper.getMainLooper(), this);
        mqttCallback = new TuyaMqttCallback(mContext, this);
        connectListener = new ConnectMqttActionListener(this);
        // Without app id and secret no configuration is attempted here; connect tries it again
        // later.
        if (TextUtils.isEmpty(TuyaSmartNetWork.mAppSecret) || TextUtils.isEmpty(TuyaSmartNetWork.mAppId)) {
            return;
        }
        connectWithCredentials();
    }

    @Override // com.tuya.smart.android.mvp.model.BaseModel
    public void onDestroy() {
        close();
        this.statusCheck.onDestroy();
        callback = null;
        instance = null;
    }

    /**
     * Cancels pending retries and the watchdog before destroying the handler so no queued message
     * reconnects after shutdown, then releases the client and clears configured so the next
     * connect reconfigures from scratch.
     */
    @Override
    public void close() {
        if (handler != null) {
            removeRetryMessages();
            handler.destroy();
        }
        disconnect2();
        this.configured.set(false);
    }

    /**
     * configured is checked first, so a connection that is still null before configuration is
     * never dereferenced.
     */
    @Override
    public boolean isRealConnect() {
        return this.configured.get() && this.connection.isConnected();
    }

    /**
     * Synchronized so concurrent callers cannot build two clients. Does nothing unless the user is
     * logged in and nothing is configured yet; an empty username or password returns without
     * setting configured, which connect then reports as error 1.
     */
    private synchronized void connectWithCredentials() {
        if (TuyaSmartUserManager.getInstance().isLogin() && !this.configured.get()) {
            MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
            String[] mqttUrl = TuyaSmartNetWork.getMqttUrl();
            String host = mqttUrl[this.urlIndex];
            String sid = TuyaSmartUserManager.getInstance().getUser().getSid();
            // Client id is the package name, then _mb_, then the session id: package
            // com.example.app with sid abc gives com.example.app_mb_abc; the same id and sid go
            // into the last-will payload.
            String clientId = String.format("%s_mb_%s", TuyaSmartSdk.getContext().getPackageName(), sid);
            String willPayload = String.format("{\"clientId\":\"%s\",\"deviceType\":\"ANDROID\",\"message\":\"\",\"userName\":\"%s\"}", clientId, sid);
            Integer qos = 1;
            String username = this.mqttManager.getUsername();
            String password = this.mqttManager.getPassword();
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                return;
            }
            // The Connection record holds only the urlIndex host, on port 1883 over plain TCP.
            String serverUri = "tcp://" + host + ":1883";
            MqttAndroidClient client = createAndroidClient(this.mContext, serverUri, clientId);
            String handle = serverUri + clientId;
            this.connection = new Connection(handle, clientId, host, 1883, this.mContext, client, false);
            this.connection.changeConnectionStatus(Connection.ConnectionStatus.CONNECTING);
            // A clean session means the broker keeps no subscriptions across connects, which is
            // why the connect listener clears subscribedTopics and resubscribes.
            mqttConnectOptions.setCleanSession(true);
            mqttConnectOptions.setConnectionTimeout(15);
            mqttConnectOptions.setKeepAliveInterval(60);
            mqttConnectOptions.setMaxInflight(30);
            for (int i = 0; i < mqttUrl.length; i++) {
                mqttUrl[i] = "tcp://" + mqttUrl[i] + ":1883";
            }
            mqttConnectOptions.setServerURIs(mqttUrl);
            if (!TextUtils.isEmpty(username)) {
                mqttConnectOptions.setUserName(username);
            }
            if (!TextUtils.isEmpty(password)) {
                mqttConnectOptions.setPassword(password.toCharArray());
            }
            // Registers a last will at QoS 1, not retained, so the broker publishes the client id
            // and sid if this client drops without disconnecting; a failure here is only logged.
            if (!TextUtils.isEmpty(willPayload) || !TextUtils.isEmpty("tuya/smart/will")) {
                try {
                    mqttConnectOptions.setWill("tuya/smart/will", willPayload.getBytes(), qos.intValue(), false);
                } catch (Exception e) {
                    L.e("MqttModel", "Exception Occured" + e.getMessage());
                }
            }
            // Incoming messages and connection loss are delivered to mqttCallback.
            client.setCallback(this.mqttCallback);
            client.setTraceCallback(new TuyaMqttTraceHandler());
            this.connection.addConnectionOptions(mqttConnectOptions);
            if (TuyaSmartSdk.DEBUG) {
                enableTrace();
            } else {
                disableTrace();
            }
            // Set last, after client, options and trace are ready, so a check of configured never
            // finds a half-built connection.
            this.configured.set(true);
        }
    }

    private MqttAndroidClient createAndroidClient(Context context, String serverUri, String clientId) {
        return new MqttAndroidClient(context, serverUri, clientId);
    }

    @Override
    public IMqttModel setCallback(IMqttCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Reports through callback: error 1 if configuration still fails, immediate success if already
     * connected, otherwise the listener reports the outcome later.
     */
    @Override
    public void connect() {
        if (!this.configured.get()) {
            if (!TextUtils.isEmpty(TuyaSmartNetWork.mAppSecret) && !TextUtils.isEmpty(TuyaSmartNetWork.mAppId)) {
                connectWithCredentials();
            }
            if (!this.configured.get() && this.callback != null) {
                this.callback.onConnectError(1, "need login first");
            }
        }
        if (this.configured.get()) {
            // Already connected: reports success without starting a new attempt.
            if (this.connection.isConnected()) {
                if (this.callback != null) {
                    this.callback.onConnectSuccess();
                }
                return;
            }
            L.mqtt("MqttModel", "connect");
            this.connecting.set(true);
            this.lastConnectTime = System.currentTimeMillis();
            // Watchdog: if neither listener callback arrives within 60 s, message 3 runs
            // reconnectIfNeeded, which by then sees the attempt as stalled; the listener removes
            // it on either outcome.
            this.handler.sendEmptyMessageDelayed(3, 60000L);
            this.connection.changeConnectionStatus(Connection.ConnectionStatus.CONNECTING);
            try {
                // A synchronous MqttException is only logged; connecting stays true and the
                // watchdog takes over recovery.
                this.connection.getClient().connect(this.connection.getConnectionOptions(), (Object) null, this.connectListener);
            } catch (MqttException e) {
                L.e("MqttModel", "Failed to connect the client with the handle: " + e.getMessage());
            }
        }
    }

    /**
     * Skips all work when not configured. A client that is not connected is only released;
     * otherwise the status is set first, an asynchronous disconnect is requested, and the client
     * is released right away without waiting for its result.
     */
    private void disconnect2() {
        if (!this.configured.get()) {
            return;
        }
        if (!this.connection.isConnected()) {
            releaseClient();
            return;
        }

        try {
            this.connection.changeConnectionStatus(Connection.ConnectionStatus.DISCONNECTED);
            this.connection.getClient().disconnect(null, new IMqttActionListener() {
                @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
                public void onSuccess(IMqttToken token) {
                    L.mqtt("MqttModel", "disconnect success");
                }

                @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
                public void onFailure(IMqttToken token, Throwable throwable) {
                    L.mqtt("MqttModel", "disconnect failure");
                }
            });
        } catch (MqttException e) {
            L.e("MqttModel", "Failed to disconnect the client with the handle: " + e.getMessage());
        }
        releaseClient();
    }

    /**
     * Unregisters the Android service resources and closes the client; a closed client is not
     * reused, since the next configuration builds a new one.
     */
    private void releaseClient() {
        MqttAndroidClient client = (MqttAndroidClient) this.connection.getClient();
        client.unregisterResources();
        client.close();
    }

    /**
     * Subscribes one topic at QoS 1 without recording it in subscribedTopics. Success notifies
     * callback and then queries the gateway list; failure reports error code 3.
     */
    @Override
    public void subscribe(final String topic) {
        try {
            L.mqtt("MqttModel", "subscribe: " + topic);
            this.connection.getClient().subscribe(topic, 1, null, new IMqttActionListener() {
                @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
                public void onSuccess(IMqttToken token) {
                    L.mqtt("MqttModel", "subscribe success");
                    if (MqttModel.this.callback != null) {
                        MqttModel.this.callback.onSubscribeSuccess(topic);
                    }

                    gwQueryCount++;
                    L.mqtt("AlarmPingSender", "queryGw times: " + gwQueryCount);
                    TuyaSmartDevice.getInstance().queryGwListWithOutLimit();
                }

                @Override
                public void onFailure(IMqttToken token, Throwable throwable) {
                    // The try blocks keep exceptions, such as from a null throwable or from the
                    // callback, inside this listener.
                    try {
                        L.mqtt("MqttModel", "subscribe error: " + throwable.getMessage());
                    } catch (Exception e) {
                    }
                    if (MqttModel.this.callback != null) {
                        try {
                            MqttModel.this.callback.onSubscribeError(topic, 3, throwable.getMessage());
                        } catch (Exception e) {
                        }
                    }
                }
            });
        } catch (MqttSecurityException e) {
            L.e("MqttModel", "Failed to subscribe: " + e.getMessage());
        } catch (MqttException e) {
            L.e("MqttModel", "Failed to subscribe: " + e.getMessage());
        }
    }

    /**
     * Converts the text with the platform default charset and publishes it on the mobile-out
     * topic.
     */
    public void sendMessage(final String devId, String message, final IControlCallback controlCallback) {
        L.mqtt("MqttModel", "message: " + message);
        publishMobile(devId, message.getBytes(), controlCallback);
    }

    /**
     * Publishes to m/w/ plus devId at QoS 1, not retained. controlCallback gets onSuccess when
     * delivered, the message id and cause on failure, 11005 if the client rejects the publish, and
     * Network Error when not connected, which also triggers reconnectIfNeeded.
     */
    public void publishDevice(final String devId, byte[] payload, final IControlCallback controlCallback) {
        HorizontalFlipStateListener.getInstance().reset();
        long currentTimeMillis = System.currentTimeMillis();
        if (this.configured.get() && this.connection.isConnected()) {
            try {
                this.connection.getClient().publish("m/w/" + devId, payload, 1, false, null, new IMqttActionListener() {
                    @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
                    public void onSuccess(IMqttToken token) {
                        L.mqtt("MqttModel", "publish success");
                        if (controlCallback != null) {
                            controlCallback.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken token, Throwable throwable) {
                        try {
                            if (controlCallback != null) {
                                controlCallback.onError(String.valueOf(token.getMessageId()), throwable.getMessage());
                            }
                        } catch (Exception e) {
                            controlCallback.onError("null", "Null Exception");
                        }
                    }
                });
            } catch (MqttException e) {
                if (controlCallback != null) {
                    controlCallback.onError("11005", e.getMessage());
                }
                L.e("MqttModel", "Failed to publish a messged: " + e.getMessage());
            }
        } else {
            if (controlCallback != null) {
                controlCallback.onError("Network Error", "network error");
            }
            reconnectIfNeeded();
        }
        // Measures only the time to hand the message to the client, since the publish completes
        // asynchronously.
        L.d("MqttModel", "Mqtt发送用时: " + String.valueOf(System.currentTimeMillis() - currentTimeMillis));
    }

    /**
     * Same flow and error codes as publishDevice, but on the topic smart/mb/out/ plus devId.
     */
    public void publishMobile(final String devId, byte[] payload, final IControlCallback controlCallback) {
        HorizontalFlipStateListener.getInstance().reset();
        long currentTimeMillis = System.currentTimeMillis();
        if (this.configured.get() && this.connection.isConnected()) {
            try {
                this.connection.getClient().publish("smart/mb/out/" + devId, payload, 1, false, null, new IMqttActionListener() {
                    @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
                    public void onSuccess(IMqttToken token) {
                        L.mqtt("MqttModel", "publish success");
                        if (controlCallback != null) {
                            controlCallback.onSuccess();
                        }
                    }

                    @Override
                    public void onFailure(IMqttToken token, Throwable throwable) {
                        try {
                            if (controlCallback != null) {
                                controlCallback.onError(String.valueOf(token.getMessageId()), throwable.getMessage());
                            }
                        } catch (Exception e) {
                            controlCallback.onError("null", "Null Exception");
                        }
                    }
                });
            } catch (MqttException e) {
                if (controlCallback != null) {
                    controlCallback.onError("11005", e.getMessage());
                }
                L.e("MqttModel", "Failed to publish a messged: " + e.getMessage());
            }
        } else {
            if (controlCallback != null) {
                controlCallback.onError("Network Error", "network error");
            }
            reconnectIfNeeded();
        }
        L.d("MqttModel", "Mqtt发送用时: " + String.valueOf(System.currentTimeMillis() - currentTimeMillis));
    }

    /**
     * Loads java.util.logging settings from the jsr47android.properties asset; if the asset cannot
     * be read, setTraceEnabled is skipped and tracing stays off.
     */
    private void enableTrace() {
        try {
            try (InputStream stream = this.mContext.getResources().getAssets().open("jsr47android.properties")) {
                LogManager.getLogManager().readConfiguration(stream);
            }
            this.connection.getClient().setTraceEnabled(true);
        } catch (IOException ignored) {
        }
    }

    /**
     * Resets java.util.logging for the whole process, not only for this client.
     */
    private void disableTrace() {
        LogManager.getLogManager().reset();
        this.connection.getClient().setTraceEnabled(false);
    }

    public Connection getConnection() {
        return this.connection;
    }

    public AtomicBoolean getConfigured() {
        return this.configured;
    }

    /**
     * Returns false in every case; message 1 retries connect directly, while 2 and 3 first
     * re-check whether a reconnect is needed.
     */
    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 1:
                connect();
                return false;
            case 2:
            case 3:
                reconnectIfNeeded();
                return false;
            default:
                return false;
        }
    }

    /**
     * Called by statusCheck; the reset runs only when the network is available, but a reconnect is
     * checked either way.
     */
    @Override
    public void deviceStatusOk() {
        if (this.statusCheck.isNetworkAvailable()) {
            HorizontalFlipStateListener.getInstance().reset();
        }
        reconnectIfNeeded();
    }

    /**
     * Subscribes the whole batch at QoS 1 in one request, only while really connected, otherwise
     * the call is dropped. Topics join subscribedTopics only after the broker acknowledges.
     */
    private void subscribeTopics(final String[] topics) {
        try {
            if (isRealConnect()) {
                L.d("MqttModel", "subscribe:Devs " + Arrays.toString(topics));
                int[] qosList = new int[topics.length];
                Arrays.fill(qosList, 1);
                this.connection.getClient().subscribe(topics, qosList, null, new IMqttActionListener() {
                    @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
                    public void onSuccess(IMqttToken token) {
                        MqttModel.this.subscribedTopics.addAll(Arrays.asList(topics));
                        L.d("MqttModel", "subscribe success devs");
                    }

                    @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
                    public void onFailure(IMqttToken token, Throwable throwable) {
                        try {
                            L.d("MqttModel", "subscribe error: " + throwable.getMessage());
                        } catch (Exception e) {
                        }
                    }
                });
            }
        } catch (MqttSecurityException e) {
            L.e("MqttModel", "Failed to subscribe: " + e.getMessage());
        } catch (MqttException e) {
            L.e("MqttModel", "Failed to subscribe: " + e.getMessage());
        }
    }

    public void subscribeDevice(String devId) {
        subscribeDevices(new String[]{devId});
    }

    /**
     * Skipped in LAN control mode. The batch is sent if at least one topic is new: for ids a and b
     * with only a's topic recorded, both topics are subscribed again.
     */
    private void subscribeDevices(String[] devIds) {
        if (!ControlModeConfig.getInstance().isInLanControl() && devIds != null && devIds.length > 0) {
            String[] topics = new String[devIds.length];
            boolean hasNewTopic = false;
            for (int i = 0; i < devIds.length; i++) {
                topics[i] = "smart/mb/in/" + devIds[i];
                if (!hasNewTopic && !this.subscribedTopics.contains(topics[i])) {
                    hasNewTopic = true;
                }
            }
            if (hasNewTopic) {
                subscribeTopics(topics);
            }
        }
    }

    /**
     * Builds smart/mb/in/ topics like subscribeDevices, but without the LAN-mode check and without
     * consulting subscribedTopics.
     */
    public void unsubscribeDevices(String[] devIds) {
        if (devIds != null && devIds.length > 0) {
            String[] topics = new String[devIds.length];
            for (int i = 0; i < devIds.length; i++) {
                topics[i] = "smart/mb/in/" + devIds[i];
            }
            unsubscribeTopics(topics);
        }
    }

    public void unsubscribeDevice(String devId) {
        unsubscribeDevices(new String[]{devId});
    }

    /**
     * Acts only while really connected; the topics are removed from subscribedTopics after the
     * broker acknowledges.
     */
    private void unsubscribeTopics(final String[] topics) {
        try {
            if (isRealConnect()) {
                L.mqtt("MqttModel", "unDoDevs:Devs " + Arrays.toString(topics));
                this.connection.getClient().unsubscribe(topics, null, new IMqttActionListener() {
                    @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
                    public void onSuccess(IMqttToken token) {
                        L.mqtt("MqttModel", "unDoDevs success");
                        MqttModel.this.subscribedTopics.removeAll(Arrays.asList(topics));
                    }

                    @Override // org.eclipse.paho.client.mqttv3.IMqttActionListener
                    public void onFailure(IMqttToken token, Throwable throwable) {
                        try {
                            L.mqtt("MqttModel", "unDoDevs error: " + throwable.getMessage());
                        } catch (Exception e) {
                        }
                    }
                });
            }
        } catch (MqttSecurityException e) {
            L.e("MqttModel", "Failed to unDoDevs: " + e.getMessage());
        } catch (MqttException e) {
            L.e("MqttModel", "Failed to unDoDevs: " + e.getMessage());
        }
    }

    /**
     * Reports error 5 to callback, then schedules a retry: with network, message 1 after the retry
     * delay; without, message 2 after 30 s, which calls this method again, so it polls every 30 s
     * until the network returns. Does nothing once onDestroy has cleared instance.
     */
    public void reconnectIfNeeded() {
        if (instance != null && needsReconnect()) {
            if (this.callback != null) {
                this.callback.onConnectError(5, "connect lost.");
            }
            if (this.statusCheck.isNetworkAvailable()) {
                retryConnectDelayed();
            } else {
                retryConnectNoNetwork();
            }
        } else {
            L.mqtt("MqttModel", "has in connecting");
        }
    }

    private void retryConnectDelayed() {
        L.mqtt("MqttModel", "retry connect mqtt");
        // Drops every pending retry and the connect watchdog so only one retry stays queued.
        removeRetryMessages();
        this.handler.sendEmptyMessageDelayed(1, HorizontalFlipStateListener.getInstance().getRetryDelay());
    }

    private void retryConnectNoNetwork() {
        L.mqtt("MqttModel", "retry connect mqtt with no network");
        // Unlike retryConnectDelayed, this leaves a pending watchdog (message 3) in place.
        this.handler.removeMessages(1);
        this.handler.removeMessages(2);
        this.handler.sendEmptyMessageDelayed(2, 30000L);
    }

    /**
     * True when unconfigured, or when the client is disconnected and either no attempt is running
     * or the last one started at least 60000 ms ago. Example: an attempt started 30 s ago gives
     * false and logs has in connecting; after 61 s it gives true.
     */
    private boolean needsReconnect() {
        return !this.configured.get() || (!this.connection.getClient().isConnected() && (!this.connecting.get() || System.currentTimeMillis() - this.lastConnectTime >= 60000));
    }

    public AtomicBoolean getConnecting() {
        return this.connecting;
    }

    private void removeRetryMessages() {
        this.handler.removeMessages(1);
        this.handler.removeMessages(3);
        this.handler.removeMessages(2);
    }

    /**
     * Called by ConnectMqttActionListener after a successful connect; subscribes only the user
     * topic from mqttManager, not the device topics.
     */
    final void resubscribeTopics() {
        if (isRealConnect() && this.mqttManager != null) {
            subscribe(this.mqttManager.getUserTopic());
        }
    }
}

/*
 * Background Android service that keeps one WebSocket open to the address from UserManager,
 * authenticates when it opens, and turns incoming JSON actions into EventBus events.
 * connectWebSocket cancels any current call and opens a new one; onOpen queues SendAuthTask on a
 * single-thread executor, and a text reply of 1 marks the link connected and starts a 10-second
 * ping interval. Each ping schedules CheckPongTask two seconds later, and the third missed pong
 * reconnects unless the Wi-Fi SSID starts with iotc_. Failures call UserManager.getAllData for the
 * first three consecutive attempts, and the fourth posts UserNetworkEvent. The pingSent,
 * pongReceived and reconnectNeeded flags are shared between PingSubscriber, the pong check and the
 * listener callbacks.
 */
package com.syvazo;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.syvazo.util.AppUtils;
import com.syvazo.util.JsonCheckUtils;
import com.syvazo.util.JsonUtils;
import com.syvazo.util.Logger;
import com.syvazo.http.ByteUtils;
import com.syvazo.model.DeviceCmdAckEvent;
import com.syvazo.model.DeviceEventListEvent;
import com.syvazo.model.DeviceResultEvent;
import com.syvazo.model.DeviceSimStatueEvent;
import com.syvazo.model.EventListDataFixTime;
import com.syvazo.model.MultiDataEntry;
import com.syvazo.model.OfflineEvent;
import com.syvazo.model.PingUpdataEvent;
import com.syvazo.model.UserNetworkEvent;
import com.syvazo.model.WebSocketEvent;
import com.syvazo.user.UserManager;
import com.tracker.core.aspect.TraceAspect;

import java.io.EOFException;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ws.WebSocket;
import okhttp3.ws.WebSocketCall;
import okhttp3.ws.WebSocketListener;

import okio.Buffer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class WebSocketService extends Service implements WebSocketListener {

    /**
     * Set by SendAuthTask only after the auth frame has been sent; PingSubscriber pings only while
     * this is non-null.
     */
    WebSocket webSocket;
    /**
     * The current or last enqueued call; cancelling it is how connectWebSocket and toCloseWs drop
     * the link.
     */
    private WebSocketCall webSocketCall;
    /**
     * Built in onCreate with a read timeout of 0, which OkHttp treats as no timeout, so quiet
     * periods do not fail the socket and liveness is left to pings.
     */
    private OkHttpClient client;

    private Request request;

    /**
     * A single thread, so auth sends run one at a time, in order, and off the listener callback
     * thread.
     */
    private final ExecutorService sendExecutor = Executors.newSingleThreadExecutor();

    /**
     * Counts consecutive failures for retryConnect; reset by the 1 reply and after the fourth
     * failure.
     */
    private volatile int retryCount = 0;

    /**
     * Maps MessageId to command for task messages already handled, so repeated deliveries can be
     * told apart.
     */
    private HashMap<String, String> handledMessages = new HashMap<>();

    /**
     * True only from the 1 reply until the next connect, failure or close.
     */
    private boolean connected = false;

    private String closeReason = "";

    /**
     * Created on the first bind and reused for later binds.
     */
    private LocalBinder serviceBinder;

    /**
     * True from sending a ping until onPong or the pong check clears it; while it is true, ping
     * ticks send nothing.
     */
    volatile boolean pingSent = false;
    volatile boolean pongReceived = false;
    /**
     * Read in onFailure to decide whether a failure that is not an EOFException triggers
     * retryConnect.
     */
    boolean reconnectNeeded;


    /**
     * Subscription to the ping interval; replaced by toStartSendPing and cancelled by
     * toStopSendPing.
     */
    private Subscription pingSubscription;

    /**
     * Created during field initialisation, so it posts to the looper of the thread that constructs
     * the service.
     */
    private Handler pongHandler = new Handler(); // 处理pong消息的Handler
    private Runnable pongCheckRunnable = new CheckPongTask(this);
    private int missedPongCount = 0; // 错过的pong消息次数

    /**
     * Returns the same LocalBinder on every bind, creating it the first time.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Logger.d(WebSocketService.class.getSimpleName(), "onBind: ");
        if (serviceBinder == null)
            serviceBinder = new LocalBinder(this);
        return serviceBinder;
    }

    /**
     * On API 26 and later the service is promoted to the foreground with notification id 888
     * before the shared OkHttp client is built.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(WebSocketService.class.getSimpleName(), "onCreate: ");

        //在8.0.0
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForeground(888, AppUtils.getForegroundNotification(this));
        }
        client = new OkHttpClient.Builder()
                .readTimeout(0, TimeUnit.MILLISECONDS)
                .build();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }

    /**
     * Android acts on the returned START_NOT_STICKY, not on the flag passed to the superclass, so
     * a killed service is not restarted unless a new start command arrives.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, START_STICKY, startId);
        return START_NOT_STICKY;
    }


    /**
     * Drops any current call and opens a new one, but only when UserManager holds a result with a
     * non-empty device token; otherwise the old call stays cancelled and no new one starts. It is
     * synchronized so the pong check and outside callers cannot open two calls at once.
     */
    public synchronized void connectWebSocket() {
        Logger.logPoint("connectWebSocket CommonDataUtil.getInstance().getMultiDataEntry() != null:" + (UserManager.getInstance().getMultiDataEntry() != null)
                + " CommonDataUtil.getInstance().getMultiDataEntry().getResult()" + " !TextUtils.isEmpty(CommonDataUtil.getInstance().getMultiDataEntry().getResult().getDevicetoken():" + (UserManager.getInstance().getMultiDataEntry() != null && UserManager.getInstance().getMultiDataEntry().getResult() != null && !TextUtils.isEmpty(UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken()))
        );
        // reconnectNeeded is cleared before the cancel, so the next failure that is not an
        // EOFException is not retried. With no previous call it starts as true, so a first failure
        // does retry.
        if (webSocketCall != null) {
            reconnectNeeded = false;
            webSocketCall.cancel();
            toStopSendPing();
        } else {
            reconnectNeeded = true;
        }
        // This is reset before the token check, so isConnect reports false even when no new call
        // is opened.
        connected = false;
        if (UserManager.getInstance().getMultiDataEntry() != null && UserManager.getInstance().getMultiDataEntry().getResult() != null && !TextUtils.isEmpty(UserManager.getInstance().getMultiDataEntry().getResult().getDevicetoken())) {
            // The request is rebuilt on each connect, so a changed address from UserManager takes
            // effect on reconnect.
            request = new Request.Builder().url(UserManager.getInstance().getWsIp()).build();
            openSocket();
        }

    }


    /**
     * Starts an asynchronous call with this service as its listener; the outcome arrives later in
     * onOpen or onFailure. Exceptions while creating or enqueuing the call are only logged.
     */
    private void openSocket() {
        try {
            connected = false;
            Logger.logPoint("startConnectWebSocket");
            webSocketCall = WebSocketCall.create(client, request);
            webSocketCall.enqueue(this);
        } catch (Exception e) {
            Logger.logPoint("exception " + e.getMessage());
        }
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // Auth goes through the executor rather than the listener thread; connected stays false
        // until the server answers 1.
        sendExecutor.execute(new SendAuthTask(this, webSocket));
    }

    /**
     * On an iotc_ network nothing happens. Elsewhere it retries when reconnectNeeded is set or the
     * error is an EOFException; otherwise it only sets reconnectNeeded again, so the next failure
     * does retry.
     */
    @Override
    public void onFailure(IOException e, Response response) {
        connected = false;
        closeReason = e.getMessage();
        Logger.logPoint("onFailure:" + e.getMessage());
        String ssid = AppUtils.getWIFISSID(this);
        connected = false;
        // Quotes are stripped because the SSID may come wrapped in them; for example, "iotc_12"
        // becomes iotc_12, which matches the prefix.
        if (ssid != null && ssid.replace("\"", "").startsWith("iotc_")) {
        } else {
            if (reconnectNeeded || e instanceof EOFException) {
                toStopSendPing();
                retryConnect();
            } else {
                reconnectNeeded = true;
            }

        }
    }

    /**
     * Only text frames are handled. The bare reply 1 confirms auth, and anything else is parsed as
     * JSON and routed by its Action field. Any parse error or missing key prints the stack trace
     * and posts UserNetworkEvent.
     */
    @Override
    public void onMessage(ResponseBody message) throws IOException {

        Log.d(WebSocketService.class.getSimpleName(), "onMessage: ");

        if (message.contentType() == WebSocket.TEXT) {
            String msg = message.string();
            Logger.log(WebSocketService.class.getSimpleName(), "MESSAGE: " + msg);
            // The 1 reply resets the retry count and starts pinging; a second 1 restarts the
            // interval because toStartSendPing stops the old one first.
            if ("1".equals(msg)) {
                connected = true;
                retryCount = 0;
                EventBus.getDefault().post(new WebSocketEvent(1));
                toStartSendPing();

            } else {
                try {
                    JSONObject jsonObject = new JSONObject(msg);
                    String action = jsonObject.getString("Action");
                    if ("/device/revice".equals(action)) {
                        String result = jsonObject.getString("Result");
                        // The Result text is decoded by ByteUtils.getReverSC before it is bound to
                        // an EventlistBean.
                        MultiDataEntry.ResultBean.EventlistBean eventlistBean = JSON.parseObject(ByteUtils.getReverSC(result), MultiDataEntry.ResultBean.EventlistBean.class);

                        String cmd = JsonUtils.getString(jsonObject, "Cmd");
                        // Arm, disarm and home-arm events are filtered by Messageid. The first
                        // delivery is posted and may also produce a timed result, while a repeat
                        // only posts EventListDataFixTime.
                        if (isTaskCmd(cmd)) {
                            if (!handledMessages.containsKey(eventlistBean.getMessageid())) {
                                doRevice(eventlistBean);
                                handledMessages.put(eventlistBean.getMessageid(), eventlistBean.getCmdType());
                                String data = null;
                                if (!TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                    data = ByteUtils.getReverSC(jsonObject.getString("Result"));
                                    if (JsonCheckUtils.checkIsJsonObject(data)) {
                                        JSONObject jsonObject1 = new JSONObject(data);
                                        String remindDataText = JsonCheckUtils.checkIsOnlyGMSTimeAndData(jsonObject1);
                                        // When checkIsOnlyGMSTimeAndData yields text, that text
                                        // replaces the payload; otherwise the object's own JSON
                                        // text is used.
                                        if (TextUtils.isEmpty(remindDataText)) {
                                            remindDataText = jsonObject1.toString();
                                            data = remindDataText;
                                        } else {
                                            data = remindDataText;
                                        }
                                    }
                                }
                                JSONObject jsonObject1 = new JSONObject(data);
                                String plugins_s = JsonUtils.getString(jsonObject1, "plugins");
                                // A timed result event is created only when the decoded payload
                                // has no plugins entry.
                                if (TextUtils.isEmpty(plugins_s)) {
                                    createResultEvent(jsonObject, eventlistBean.getTime());
                                }
                            } else {
                                EventBus.getDefault().post(new EventListDataFixTime(eventlistBean));
                            }

                        } else {
                            // Other commands are posted on every delivery, with no MessageId
                            // filtering.
                            doRevice(eventlistBean);
                        }

                    } else if ("/device/result".equals(action)) {
                        String cmd = jsonObject.getString("Cmd");
                        DeviceResultEvent deviceResultEvent = new DeviceResultEvent(cmd, jsonObject.getInt("Status"), jsonObject.getString("MessageId"));
                        String data = null;
                        // A task command's result is posted once per MessageId, but a result whose
                        // payload lists plugins is posted every time; results of other commands
                        // are always posted.
                        if (isTaskCmd(cmd)) {
                            if (!TextUtils.isEmpty(jsonObject.getString("Result"))) {
                                data = ByteUtils.getReverSC(jsonObject.getString("Result"));
                                if (JsonCheckUtils.checkIsJsonObject(data)) {
                                    JSONObject jsonObject1 = new JSONObject(data);
                                    String remindDataText = JsonCheckUtils.checkIsOnlyGMSTimeAndData(jsonObject1);
                                    if (TextUtils.isEmpty(remindDataText)) {
                                        data = jsonObject1.toString();
                                    } else {
                                        data = remindDataText;
                                    }
                                }
                            }
                            // an empty or plain (not object) result carries no open plugins
                            JSONObject jsonObject1 = data != null && JsonCheckUtils.checkIsJsonObject(data) ? new JSONObject(data) : new JSONObject();
                            if (!handledMessages.containsKey(jsonObject.getString("MessageId")) || !TextUtils.isEmpty(JsonUtils.getString(jsonObject1, "plugins"))) {
                                doResult(jsonObject, deviceResultEvent);
                                handledMessages.put(jsonObject.getString("MessageId"), cmd);
                            }
                        } else {
                            doResult(jsonObject, deviceResultEvent);
                        }
                    } else if ("/device/ping".equals(action)) {
                        // The ping payload updates the cached battery, charge and network state in
                        // UserManager's MultiDataEntry, and PingUpdataEvent then tells listeners
                        // to read it again.
                        String data = ByteUtils.getReverSC(jsonObject.getString("Result"));
                        JSONObject jsonObject1 = new JSONObject(data);
                        MultiDataEntry.ResultBean.PingBean ping = new MultiDataEntry.ResultBean.PingBean();
                        ping.setPingduration(jsonObject1.getLong("pingduration"));
                        ping.setPingtime(jsonObject1.getLong("pingtime"));
                        // Keep at most the latest 10 pings
                        if (UserManager.getInstance().getMultiDataEntry().getResult().getPing().size() >= 10) {
                            // Removing index 0 drops the oldest ping; for example, with 10 stored,
                            // the next ping drops the first and adds itself, leaving 10.
                            UserManager.getInstance().getMultiDataEntry().getResult().getPing().remove(0);
                        }
                        UserManager.getInstance().getMultiDataEntry().getResult().getPing().add(ping);
                        UserManager.getInstance().getMultiDataEntry().getResult().setIscharge(jsonObject1.getBoolean("ischarge"));
                        UserManager.getInstance().getMultiDataEntry().getResult().setBatterylevel(jsonObject1.getInt("batterylevel"));
                        UserManager.getInstance().getMultiDataEntry().getResult().setNettype(jsonObject1.getInt("nettype"));
                        EventBus.getDefault().post(new PingUpdataEvent());
                    } else if ("/device/sim".equals(action)) {
                        // The SIM status arrives either as a JSON object reduced to one value or
                        // as a bare number; for example, text decoding to 3 fails to parse as an
                        // object, so the catch posts DeviceSimStatueEvent(3).
                        String sim = ByteUtils.getReverSC(jsonObject.getString("Result"));
                        try {
                            JSONObject jsonObject1 = new JSONObject(sim);
                            String sim_m = JsonCheckUtils.checkIsOnlyGMSTimeAndData(jsonObject1);
                            if (!TextUtils.isEmpty(sim_m)) {
                                int sim_network_type = Integer.valueOf(sim_m);
                                EventBus.getDefault().post(new DeviceSimStatueEvent(sim_network_type));
                            }
                        } catch (Exception e) {
                            // If this text is not a number either, the NumberFormatException
                            // reaches the outer catch and UserNetworkEvent is posted.
                            int sim_network_type = Integer.valueOf(sim);
                            EventBus.getDefault().post(new DeviceSimStatueEvent(sim_network_type));
                        }

                    } else if ("/device/offline".equals(action)) {
                        // The socket is closed without a retry and pinging stops before
                        // OfflineEvent is posted.
                        toCloseWs();
                        notifyOffline();
                    } else if ("/device/cmdack".equals(action)) {
                        String cmd = jsonObject.getString("Cmd");
                        DeviceCmdAckEvent deviceResultEvent = new DeviceCmdAckEvent(cmd, jsonObject.getInt("Status"), jsonObject.getString("MessageId"));
                        // Command acks carry the decoded Result unchanged, without the JSON
                        // reduction that doResult applies.
                        if (TextUtils.isEmpty(jsonObject.getString("Result"))) {
                            deviceResultEvent.setReslut("");

                        } else {
                            deviceResultEvent.setReslut(ByteUtils.getReverSC(jsonObject.getString("Result")));

                        }
                        EventBus.getDefault().post(deviceResultEvent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    EventBus.getDefault().post(new UserNetworkEvent());
                }
            }
        } else {
            // Binary frames are only logged as hex and otherwise ignored.
            Logger.log(WebSocketService.class.getSimpleName(), "MESSAGE: " + message.source().readByteString().hex());
        }
    }

    /**
     * Wraps a device event in DeviceEventListEvent and posts it on the default EventBus.
     */
    public void doRevice(MultiDataEntry.ResultBean.EventlistBean eventlistBean) {
        DeviceEventListEvent deviceEventListEvent = new DeviceEventListEvent();
        deviceEventListEvent.setEntry(eventlistBean);
        EventBus.getDefault().post(deviceEventListEvent);
    }

    /**
     * Sets the result text and then always posts the event. An empty Result gives an empty string,
     * and a JSON object is replaced by checkIsOnlyGMSTimeAndData's text when it yields some, or by
     * its own JSON otherwise. Any other decoded text is kept as it is. A missing Result key throws
     * JSONException.
     */
    public void doResult(JSONObject jsonObject, DeviceResultEvent deviceResultEvent) throws JSONException {
        if (TextUtils.isEmpty(jsonObject.getString("Result"))) {
            deviceResultEvent.setReslut("");
        } else {
            String data = ByteUtils.getReverSC(jsonObject.getString("Result"));
            if (JsonCheckUtils.checkIsJsonObject(data)) {
                JSONObject jsonObject1 = new JSONObject(data);
                String remindDataText = JsonCheckUtils.checkIsOnlyGMSTimeAndData(jsonObject1);
                if (TextUtils.isEmpty(remindDataText)) {
                    deviceResultEvent.setReslut(jsonObject1.toString());
                } else {
                    deviceResultEvent.setReslut(remindDataText);
                }
            } else {
                deviceResultEvent.setReslut(data);
            }
        }
        EventBus.getDefault().post(deviceResultEvent);
    }

    /**
     * Only these three task commands take part in MessageId filtering.
     */
    private boolean isTaskCmd(String cmd) {
        return "TASK_ARM".equals(cmd) || "TASK_DISARM".equals(cmd) || "TASK_HOMEARM".equals(cmd);
    }

    // Runs the method body through the woven aspect
    private void createResultEvent(JSONObject jsonObject, long gmt_time) throws JSONException {
        JoinPoint joinPoint = Factory.makeJP(tracePoint, this, this, jsonObject, Conversions.longObject(gmt_time));
        TraceAspect aspect = TraceAspect.aspectOf();
        // The argument order is service, JSON, boxed time and join point, matching the parameters
        // of createResultEventBody.
        Object[] args = new Object[]{this, jsonObject, Conversions.longObject(gmt_time), joinPoint};
        aspect.weaveJoinPoint(new WebSocketSendInvoker(args).linkClosureAndJoinPoint(69648));
    }




    private void notifyOffline() {
        Logger.logPoint("toReconect ");
        EventBus.getDefault().post(new OfflineEvent());
    }

    /**
     * The static part of the createResultEvent join point, set once in the static initializer
     * before any instance can call it.
     */
    private static JoinPoint.StaticPart tracePoint;

    /**
     * Marks the outstanding ping as answered so the next tick may send again. missedPongCount is
     * not reset here, so misses add up across answered pings until toStopSendPing clears them.
     */
    @Override
    public void onPong(Buffer buffer) {
        pongReceived = true;
        pingSent = false;
        Logger.log(WebSocketService.class.getSimpleName(), "onpong");
    }

    /**
     * Records the close reason and code; unlike onFailure, it neither retries nor stops pings.
     */
    @Override
    public void onClose(int i, String s) {
        Logger.d(WebSocketService.class.getSimpleName(), "onClose: ");
        connected = false;
        closeReason = s;
        Logger.logPoint("onClose:" + i);
        connected = false;
    }

    /**
     * The count goes 1, 2 and 3, each calling UserManager.getAllData; at 4 it resets to 0 and
     * posts UserNetworkEvent instead.
     */
    private synchronized void retryConnect() {
        retryCount += 1;
        Logger.logPoint("mRetryCount" + retryCount);
        if (retryCount > 3) {
            retryCount = 0;
            EventBus.getDefault().post(new UserNetworkEvent());
        } else {
            UserManager.getInstance().getAllData();
        }
    }

    public boolean isConnect() {
        return connected;
    }

    public String getCloseReason() {
        return closeReason;
    }

    /**
     * reconnectNeeded is cleared before the cancel, so the next failure that is not an
     * EOFException is not retried; pings stop even when there is no call.
     */
    public void toCloseWs() {
        Logger.logPoint("toCloseWs");
        if (webSocketCall != null) {
            reconnectNeeded = false;
            webSocketCall.cancel();
        }
        toStopSendPing();
    }

    /**
     * Any earlier interval is stopped first, so only one ping stream runs; the first tick fires at
     * once and then every 10 seconds on the computation scheduler.
     */
    public void toStartSendPing() {
        toStopSendPing();
        pingSubscription = Observable.interval(0, 10, TimeUnit.SECONDS).subscribeOn(Schedulers.computation()).subscribe(new PingSubscriber(this));
    }


    /**
     * Runs two seconds after a ping on the pong handler. Each miss is counted, and the third stops
     * pinging and reconnects unless on an iotc_ network. After a miss both flags are cleared so
     * the next tick can ping again; an answered ping leaves them as onPong set them.
     */
    final void handlePongTimeout() {
        Logger.log("WebSocketService", "checkpong");
        if (pongReceived) {
            Logger.log("WebSocketService", "ack pong");
        } else {
            missedPongCount++; // Increment missed pong count
            Logger.log("WebSocketService", "pong miss:" + missedPongCount);
            if (missedPongCount >= 3) {
                missedPongCount = 0; // Reset missed pong count
                toStopSendPing();
                String ssid = AppUtils.getWIFISSID(this);
                if (ssid != null && ssid.replace("\"", "").startsWith("iotc_")) {
                } else {
                    connectWebSocket();
                }
            }
            pingSent = false;
            pongReceived = false;
        }
    }

    /**
     * Always posts the same CheckPongTask instance; removeCallbacksAndMessages(null) in
     * toStopSendPing drops any pending check.
     */
    public void checkPong() {
        pongHandler.postDelayed(pongCheckRunnable, 2000L);
    }

    /**
     * Unsubscribes the interval, removes every pending pong check and resets the miss count.
     */
    public void toStopSendPing() {
        if (pingSubscription != null && !pingSubscription.isUnsubscribed()) {
            pingSubscription.unsubscribe();
        }
        if (pongHandler != null) {
            pongHandler.removeCallbacksAndMessages(null);
        }
        missedPongCount = 0;
    }

    /**
     * Stops pinging, cancels all OkHttp calls, including the socket, and shuts down both the
     * client's dispatcher executor and the send executor.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(WebSocketService.class.getSimpleName(), "onDestory()");
        Logger.logPoint("onDestroy ");
        toStopSendPing();
        client.dispatcher().cancelAll();
        client.dispatcher().executorService().shutdown();
        sendExecutor.shutdown();
    }

    /**
     * Fills tracePoint with createResultEvent's signature; it must run before any
     * createResultEvent call, which is why the static block below calls it.
     */
    private static void initTracePoints() {
        Factory factory = new Factory("WebSocketService.java", WebSocketService.class);
        tracePoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "createResultEvent", "com.syvazo.WebSocketService", "org.json.JSONObject:long", "jsonObject:gmtime", "org.json.JSONException", "void"), 508);
    }

    static {
        initTracePoints();
    }

    /**
     * Posts a DeviceResultEvent whose result is JSON holding only gmtime; for example, gmt_time
     * 1700 gives {"gmtime":1700}. Cmd, Status and MessageId come from the outer message, and any
     * throwable, such as JSONException for a missing key, is rethrown unchanged.
     */
    static final void createResultEventBody(WebSocketService webSocketService, JSONObject jsonObject, long gmt_time, JoinPoint joinPoint) {
        try {
            String cmd = jsonObject.getString("Cmd");
            DeviceResultEvent deviceResultEvent = new DeviceResultEvent(cmd, jsonObject.getInt("Status"), jsonObject.getString("MessageId"));
            JSONObject gmt_time_json = new JSONObject();
            gmt_time_json.put("gmtime", gmt_time);
            deviceResultEvent.setReslut(gmt_time_json.toString());
            EventBus.getDefault().post(deviceResultEvent);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception object is thrown as it
        // is; the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}

/*
 * Keeps one WebSocket open to a server while a device is being added, sends the tokens once the
 * socket opens, and turns "/device/result" text frames into AddDeviceResultEvent posts on the
 * default EventBus. onCreate builds an OkHttp client with a custom trust manager, a custom
 * hostname verifier and no read timeout. onBind takes the user and device tokens from the intent.
 * connectWebSocket cancels any earlier call and hands off to a ConnectTask thread. startWebSocket
 * enqueues a call with the request field, so that field must be set before it runs. onDestroy
 * cancels calls and shuts down both executors.
 */
package com.syvazo;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import com.syvazo.http.ByteUtils;
import com.syvazo.model.AddDeviceResultEvent;
import com.syvazo.util.AppUtils;
import com.syvazo.util.Logger;

import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ws.WebSocket;
import okhttp3.ws.WebSocketCall;
import okhttp3.ws.WebSocketListener;

import okio.Buffer;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AddDeviceService extends Service implements WebSocketListener {

    /**
     * Created on the first bind only; later binds get the same binder back.
     */
    private ServiceBinder binder;
    private OkHttpClient client;
    /**
     * One thread runs each SendTokenTask in turn, off OkHttp's callback thread.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private WebSocketCall webSocketCall;
    String deviceToken;
    String userToken;
    /**
     * Read by startWebSocket but never assigned in this class, so it must be set before a connect
     * reaches startWebSocket.
     */
    Request request;


    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    @Override
    public IBinder onBind(Intent intent) {

        Logger.d("AddDeviceService","onBind()");
        // The tokens are read only on the first bind, so a later bind with other extras keeps the
        // first tokens.
        if (binder == null) {
            binder = new ServiceBinder(this);
             userToken = intent.getStringExtra("usertoken");
             deviceToken = intent.getStringExtra("devicetoken");
            Logger.i("AddDeviceService", "onBind");
        }
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(AddDeviceService.class.getSimpleName(), "onCreate()");

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From O onward the service runs in the foreground under notification id 889.
            startForeground(889, AppUtils.getForegroundNotification(this));
        }
        AddDeviceTrustManager trustManager = new AddDeviceTrustManager(this);
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null,new TrustManager[]{trustManager},new SecureRandom());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

       // A read timeout of 0 means none, so an idle socket waiting for server frames is not closed
       // by the client.
       client = new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS)
                .sslSocketFactory(sslContext.getSocketFactory(), trustManager)
                .hostnameVerifier(new AddDeviceHostnameVerifier(this))
                .build();
    }

    public AddDeviceService()
    { }

    @Override
    public void onStart(Intent intent, int startId) { super.onStart(intent, startId);}

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    public synchronized void connectWebSocket() {

            // The previous call is cancelled before a new connect is started.
            if (webSocketCall != null) {
                webSocketCall.cancel();
            }
            Thread thread = new Thread(new ConnectTask(this));
            thread.start();
    }

    final void startWebSocket() {
        Logger.i("AddDeviceService", "startConnectWebSocket");
        // enqueue returns at once; the listener methods below run later on OkHttp's threads.
        webSocketCall = WebSocketCall.create(client, request);
        webSocketCall.enqueue(AddDeviceService.this);
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        // Sending the tokens is handed to the single-thread executor rather than done inside the
        // callback.
        this.executor.execute(new SendTokenTask(AddDeviceService.this,webSocket));
    }

    @Override
    public void onFailure(IOException e, Response response) {

    }

    @Override
    public void onMessage(ResponseBody payload) throws IOException {
        // Text frames are parsed. Other frames are only logged as hex.
        if (payload.contentType() == WebSocket.TEXT) {
            String response = payload.string();
            Logger.i("AddDeviceService", "MESSAGE: " + response);
            // A body of exactly "1" is ignored without parsing.
            if (!"1".equals(response)) {

                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(response);
                    // getString and getInt throw when a key is missing, and the catch swallows it.
                    // A frame missing Action, Cmd, MessageId, Status or Result therefore posts no
                    // event.
                    String action = jsonObject.getString("Action");
                    if ("/device/result".equals(action)) {
                        String Cmd = jsonObject.getString("Cmd");
                        String messageId = jsonObject.getString("MessageId");
                        AddDeviceResultEvent addDeviceResultEvent = new AddDeviceResultEvent(Cmd, jsonObject.getInt("Status"), messageId);
                        // An empty Result is posted as "" and skips ByteUtils.getReverSC.
                        if (TextUtils.isEmpty(jsonObject.getString("Result"))) {
                            addDeviceResultEvent.setReslut("");
                        } else {
                            String result = ByteUtils.getReverSC(jsonObject.getString("Result"));
                            addDeviceResultEvent.setReslut(result);
                        }
                        EventBus.getDefault().post(addDeviceResultEvent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            Logger.i("AddDeviceService", "MESSAGE: " + payload.source().readByteString().hex());
        }

    }

    @Override
    public void onPong(Buffer payload) {

    }

    @Override
    public void onClose(int i, String s) {

    }

    /**
     * Only the current call is cancelled, and the client stays usable, so connectWebSocket can
     * connect again.
     */
    public void toCloseWs() {
        if (webSocketCall != null) {
            webSocketCall.cancel();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels all calls and shuts down OkHttp's dispatcher pool and the token executor, so the
        // client cannot queue new calls after this.
        client.dispatcher().cancelAll();
        client.dispatcher().executorService().shutdown();
        executor.shutdown();
    }
}

/*
 * Keeps TCP connections to local gateways and serves add, delete, query and control requests that
 * arrive on the SDK event bus. An added gateway first waits in offlineGw while its TCPConnect runs
 * on the cached thread pool, and all connections share one Netty event loop group. Because the
 * service passes itself to each connection as the callback, the connection's online and offline
 * reports move the gateway between the maps, and its responses come back through onResult and are
 * re-broadcast by HardwareEventSender. onCreate must run before any event, since it builds the
 * maps, the pools and the event-bus registration that onDestroy tears down.
 */
package com.tuya.smart.android.hardware.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.HexUtil;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.hardware.event.GwAddGwEvent;
import com.tuya.smart.android.hardware.event.GwAddGwEventModel;
import com.tuya.smart.android.hardware.event.GwControlEvent;
import com.tuya.smart.android.hardware.event.GwControlEventModel;
import com.tuya.smart.android.hardware.event.GwDeleteEvent;
import com.tuya.smart.android.hardware.event.GwDeleteEventModel;
import com.tuya.smart.android.hardware.event.GwGetGwEvent;
import com.tuya.smart.android.hardware.event.GwGetGwEventModel;
import com.tuya.smart.android.hardware.event.GwQueryEvent;
import com.tuya.smart.android.hardware.event.GwQueryEventModel;
import com.tuya.smart.android.hardware.event.HardwareEventSender;
import com.tuya.smart.android.hardware.intranet.api.response.HResponse;
import com.tuya.smart.android.hardware.intranet.bean.HgwBean;
import com.tuya.smart.android.hardware.intranet.frame.TuyaFrame;
import com.tuya.smart.android.hardware.model.IControlCallback;
import com.tuya.smart.common.FrameBuilder;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.security.device.request.HRequest2;

import io.netty.channel.nio.NioEventLoopGroup;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DevTransferService extends Service implements GwAddGwEvent, GwControlEvent, GwDeleteEvent, GwGetGwEvent, GwQueryEvent, IGwTransferCallback {

    public static final String TAG = "GwTransferService";
    /**
     * Gateways whose connection has reported online, keyed by gateway id; only these accept
     * control frames.
     */
    private Map<String, HgwBean> liveGw;
    /**
     * Gateways that have been added but are not online yet; a connection for each is already being
     * built.
     */
    private Map<String, HgwBean> offlineGw;

    /**
     * At most one connection per gateway id, and addGw stops adding once 100 entries exist.
     */
    private Map<String, TCPConnect> mTCPConnectMap;
    private ExecutorService mExecutorService;
    private NioEventLoopGroup mLoopGroup;


    /**
     * Builds an explicit intent aimed at this service class for the tcp action and the tuya
     * category.
     */
    private Intent getIntent() {
        Intent intent = new Intent();
        intent.setAction("tuya.intent.action.tcp");
        intent.addCategory("tuya");
        return TuyaUtil.getExplicitIntent(this, intent, DevTransferService.class.getName());
    }

    @Override
    public void onCreate() {
        L.d(TAG, "GwTransferService onCreate");
        super.onCreate();
        mExecutorService = Executors.newCachedThreadPool();
        mLoopGroup = new NioEventLoopGroup();
        liveGw = new ConcurrentHashMap<>(5);
        offlineGw = new ConcurrentHashMap<>(5);
        mTCPConnectMap = new ConcurrentHashMap<>(5);
        TuyaSdk.getEventBus().register(this);
        // Tells listeners the service is running; onStartCommand sends the same notice again on
        // every start.
        HardwareEventSender.devTransferServiceClosed(false);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        L.d(TAG, "flags: " + flags);
        HardwareEventSender.devTransferServiceClosed(false);
        // After being killed, the system does not recreate the service unless a new start request
        // arrives.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        L.d(TAG, "GwTransferService onDestroy");
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        HardwareEventSender.devTransferServiceClosed(true);
        // Connections are closed first, then the pool threads running them are interrupted, and
        // the event loop group they share is shut down last.
        if(mTCPConnectMap != null){
            for (Map.Entry<String, TCPConnect> entry : mTCPConnectMap.entrySet()) {
                entry.getValue().onDestroy();
            }
        }

        if(mExecutorService != null){
            mExecutorService.shutdownNow();
        }

        if(mTCPConnectMap != null){
            mTCPConnectMap.clear();
        }

        if(mLoopGroup != null){
            mLoopGroup.shutdownGracefully();
            mLoopGroup = null;
        }

        if(liveGw != null){
            liveGw.clear();
        }

        if(offlineGw != null){
            offlineGw.clear();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onGwOnlineChanged(String devId, boolean isOnline) {
        L.d(TAG, "onGwOnlineChanged: " + devId + " status: " + isOnline);
        // Going online only promotes a gateway that is waiting in offlineGw; an unknown or already
        // live id is ignored.
        if (isOnline) {
            if (offlineGw.containsKey(devId)) {
                HgwBean gw = offlineGw.get(devId);
                liveGw.put(devId, gw);
                offlineGw.remove(devId);
                HardwareEventSender.hGwUpdate(gw, true);
            }
        } else  {
            if (liveGw.containsKey(devId)) {
                HgwBean gw = liveGw.get(devId);
                liveGw.remove(devId);
                HardwareEventSender.hGwUpdate(gw, false);
            } else {
                offlineGw.remove(devId);
            }
            mTCPConnectMap.remove(devId);
        }
    }

    private void buildConnect(HgwBean gw) {
        // The connection is stored before it starts, so controlByBinary and deleteGw can find it
        // while it is still connecting.
        TCPConnect tcpConnect = new TCPConnect(mLoopGroup, gw, this);
        mTCPConnectMap.put(gw.getGwId(), tcpConnect);
        mExecutorService.execute(tcpConnect);
    }

    @Override
    public void onResult(HResponse response) {
        L.d(TAG, "HResponse result " + JSONObject.toJSONString(response));
        HardwareEventSender.hGwResponse(response.getGwId(), response.getDevId(), response.getType(), response.getSeq(),
                response.getCode(), response.getData());
    }

    @Override
    public void onResult3_2(HResponse response) {
        // Same as onResult, but forwards the binary payload in place of the data field.
        L.d(TAG, "HResponse 3_2 result " + JSONObject.toJSONString(response));
        HardwareEventSender.hGwResponse(response.getGwId(), response.getDevId(), response.getType(), response.getSeq(),
                response.getCode(), response.getDataBinary());
    }

    private void addGw(HgwBean gw) {
        // Duplicate ids are ignored whether the gateway is pending or live. With 100 connections
        // stored, size() >= 100 holds, so the 101st gateway is dropped without any notice.
        if (offlineGw != null && offlineGw.containsKey(gw.getGwId())) {
            return;
        }

        if (liveGw == null || liveGw.containsKey(gw.getGwId())) {
            return;
        }

        if (mTCPConnectMap.size() >= 100) {
            return;
        }
        L.d(TAG, "addGw: " + gw.toString());
        offlineGw.put(gw.getGwId(), gw);
        buildConnect(gw);
    }

    private void deleteGw(String gwId) {
        // Only a live gateway is deleted; a pending one in offlineGw keeps its connection and its
        // entry.
        if (liveGw != null && liveGw.containsKey(gwId)) {
            TCPConnect tcpConnect = mTCPConnectMap.get(gwId);
            L.d(TAG, "removeDev: " + gwId);
            if(tcpConnect != null){
                tcpConnect.onDestroy();
            }
            mTCPConnectMap.remove(gwId);
            liveGw.remove(gwId);
        }
    }


    /**
     * Returns true only when the gateway is live and has a stored connection; the type and raw
     * bytes are framed and queued on that connection.
     */
    private boolean controlByBinary(String gwId, String uid, String devId, int type, byte[] data) {
        boolean result= false;
        if (liveGw != null && mTCPConnectMap != null && liveGw.containsKey(gwId) && mTCPConnectMap.containsKey(gwId)) {
            L.d(TAG, "control=;gwId=" + gwId + ";uid=" + uid + ";devId=" + devId + ";type=" + type + ";data=" + HexUtil.bytesToHexString(data));
            TCPConnect tcpConnect = mTCPConnectMap.get(gwId);
            TuyaFrame frame = FrameBuilder.build(type, data);
            tcpConnect.control(frame);
            result = true;
        }
        return result;
    }

    @Override
    public void onEvent(GwControlEventModel model) {
        L.d(TAG,"controlEvent");
        HRequest2 request = model.getControl();
        IControlCallback callback = model.getControlCallback();
        // A false result becomes error 11005 on the callback; without a callback, a failure passes
        // silently.
        if (controlByBinary(request.getGwId(), request.getUid(), request.getDevId(), request.getType(), request.getData())) {
           if(callback != null){
               callback.onSuccess();
           }
        } else {
            //进行异常回调
            if(callback != null){
                L.e(TAG, "tcp control failure");
                callback.onError("11005", "tcp is not exist");
            }
        }
    }

    @Override
    public void onEvent(GwAddGwEventModel event) {
        addGw(event.getGw());
    }

    @Override
    public void onEvent(GwDeleteEventModel event) {
        deleteGw(event.getDevId());
    }

    @Override
    public void onEvent(GwQueryEventModel event) {
        // Hands over a copy of the live gateways, so later map changes do not reach the caller.
        event.getQueryGWCallback().onSuccess(liveGw == null? null :new ArrayList<HgwBean>(liveGw.values()));
    }

    @Override
    public void onEvent(GwGetGwEventModel event) {
        // Yields null for an id that is unknown or still pending.
        event.getCallback().onSuccess(liveGw != null && liveGw.containsKey(event.getDevId()) ? liveGw.get(event.getDevId()) : null);
    }
}

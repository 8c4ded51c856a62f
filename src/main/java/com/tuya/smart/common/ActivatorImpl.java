/*
 * Runs one Wi-Fi pairing session for a device. The constructor checks the builder and chooses
 * AP-mode or EZ-mode from its model, then builds one connection object wired to a listener that
 * reports back through this class. start, stop and onDestroy all forward to that object, so the
 * builder's settings are fixed at construction. The listener classes read the shared listener and
 * builder fields, and call pingServer after most activation errors.
 */
package com.tuya.smart.common;

import android.text.TextUtils;

import com.tuya.smart.android.common.log.PingUtil;
import com.tuya.smart.android.device.TuyaSmartApConnect;
import com.tuya.smart.android.device.TuyaSmartEasyConnect;
import com.tuya.smart.android.device.link.APConfigBuilder;
import com.tuya.smart.android.device.link.EZConfigBuilder;
import com.tuya.smart.android.device.link.IConfig;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

import okhttp3.HttpUrl;

public class ActivatorImpl implements ITuyaActivator {
    private IConfig connectConfig;

    final ITuyaSmartActivatorListener listener;
    final ActivatorBuilder builder;

    public ActivatorImpl(ActivatorBuilder builder) {
        this.builder = builder;
        // The builder is assigned first but checked before any getter runs, so a null builder
        // fails with this message rather than inside getContext.
        if (builder == null) throw new NullPointerException("builder cannot be null");
        if (builder.getContext() == null) throw new NullPointerException("context cannot be null");
        // A null or zero-length SSID is rejected; the password is not checked here and may be
        // empty.
        if (TextUtils.isEmpty(builder.getSsid())) throw new RuntimeException("ssid cannot be empty");
        // The listener may be null; every callback class checks it before each use.
        this.listener = this.builder.getListener();
        ActivatorModelEnum activatorModel = builder.getActivatorModel();
        if (activatorModel == null) {
            throw new RuntimeException("ActivatorModel cannot be null");
        }
        // Only TY_AP and TY_EZ build a connection object.
        switch (activatorModel) {
            case TY_AP:
                this.connectConfig = createApConfig();
                break;
            case TY_EZ:
                this.connectConfig = createEzConfig();
                break;
        }
    }

    private IConfig createEzConfig() {
        return new TuyaSmartEasyConnect(new EZConfigBuilder(builder.getContext())
                .setPasswd(builder.getPassword())
                .setSsid(builder.getSsid())
                .setToken(builder.getToken())
                .setTimeOut(builder.getTimeOut())
                .setConnectListener(new EzConnectListener(this))
        );
    }

    private IConfig createApConfig() {
        return new TuyaSmartApConnect(new APConfigBuilder()
                .setTargetSSID(builder.getSsid())
                .setTargetSSIDPasswd(builder.getPassword())
                .setToken(builder.getToken())
                .setContext(builder.getContext())
                .setTimeOut(builder.getTimeOut())
                .setApConnectListener(new ApConnectListener(this))
        );
    }

    /**
     * Pings only the host part of the service URL. The result arrives asynchronously in
     * PingResultListener, which logs it with this activator's token.
     */
    final void pingServer() {
        PingUtil.pingUrl(HttpUrl.parse(TuyaSmartNetWork.getServiceHostUrl()).host(), new PingResultListener(this));
    }

    @Override
    public void start() {
        this.connectConfig.start();
    }

    @Override
    public void stop() {
        this.connectConfig.cancel();

    }

    @Override
    public void onDestroy() {
        this.connectConfig.onDestroy();
    }
}

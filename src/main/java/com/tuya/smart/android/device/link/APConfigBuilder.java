/*
 * Collects the settings for an access-point network setup through chainable setters, each of which
 * stores one value and returns the same builder. No value is checked while it is being set. Only
 * build and buildUDP validate, and both require a non-empty target SSID before passing the builder
 * itself to the object they create. The token and timeout are optional, and the timeout stays -1
 * unless it is set.
 */
package com.tuya.smart.android.device.link;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.device.enums.WifiSecurityEnum;
import com.tuya.smart.common.ContainerFuture;
import com.tuya.smart.common.ContainerFutureImpl;

/**
 * AP 配网构造器
 */
public class APConfigBuilder {

    private Context mContext;
    private String connectDevice;
    private String targetSSID;
    private String targetSSIDPasswd;
    private WifiSecurityEnum securityType;
    private IApConnectListener mINewApConnectListener;
    private String token;
    /**
     * -1 means no timeout was given; setTimeOut stores whatever value it receives without any
     * range check.
     */
    private long timeOut = -1;

    public Context getContext() {
        return mContext;
    }

    public APConfigBuilder setContext(Context mContext) {
        // The context is stored as given, and nothing in this builder checks it for null.
        this.mContext = mContext;
        return this;
    }

    @Deprecated
    public String getConnectDevice() {
        return connectDevice;
    }

    @Deprecated
    public APConfigBuilder setConnectDevice(String connectDevice) {
        this.connectDevice = connectDevice;
        return this;
    }

    /**
     * 获取热点SSID
     */
    public String getTargetSSID() {
        return targetSSID;
    }

    /**
     * 设置热点SSID
     */
    public APConfigBuilder setTargetSSID(String targetSSID) {
        this.targetSSID = targetSSID;
        return this;
    }

    /**
     * 获取热点密码
     */
    public String getTargetSSIDPasswd() {
        return targetSSIDPasswd;
    }

    /**
     * 设置热点密码
     */
    public APConfigBuilder setTargetSSIDPasswd(String targetSSIDPasswd) {
        this.targetSSIDPasswd = targetSSIDPasswd;
        return this;
    }

    public IApConnectListener getApConnectListener() {
        return mINewApConnectListener;
    }

    /**
     * 配网监听
     */
    public APConfigBuilder setApConnectListener(IApConnectListener mINewApConnectListener) {
        this.mINewApConnectListener = mINewApConnectListener;
        return this;
    }

    @Deprecated
    public WifiSecurityEnum getSecurityType() {
        return securityType;
    }

    @Deprecated
    public APConfigBuilder setSecurityType(WifiSecurityEnum securityType) {
        this.securityType = securityType;
        return this;
    }

    /**
     * 设置配网 token
     */
    public APConfigBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * 配网超时时间，未设置时为 -1
     */
    public APConfigBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public ContainerFuture build() {
        // TextUtils.isEmpty is true for both null and "", so either value throws here before any
        // future object is created.
        if (TextUtils.isEmpty(targetSSID)) {
            throw new IllegalArgumentException("Illegal bssid");
        }
        // The builder instance itself is passed on, so the new object receives this builder rather
        // than separate copies of its fields.
        return new ContainerFuture(this);
    }

    public ContainerFutureImpl buildUDP() {
        // This applies the same SSID rule as build; the two methods differ only in the type of
        // object they return.
        if (TextUtils.isEmpty(targetSSID)) {
            throw new IllegalArgumentException("Illegal bssid");
        }
        return new ContainerFutureImpl(this);
    }

    public String getToken() {
        return token;
    }

    public long getTimeOut() {
        return timeOut;
    }
}

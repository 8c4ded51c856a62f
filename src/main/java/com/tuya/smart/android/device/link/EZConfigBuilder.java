/*
 * Gathers the Wi-Fi SSID, password, listener, token and timeout through chainable setters, with
 * the Context supplied once in the constructor. build does no validation, unlike the access-point
 * builder, and wraps the builder itself in a SavedContainerLoader that is returned as an IConfig.
 */
package com.tuya.smart.android.device.link;

import android.content.Context;

import com.tuya.smart.common.SavedContainerLoader;

/**
 * 配网构造器
 */
public class EZConfigBuilder {

    private String ssid;
    private String passwd;
    private Context mContext;
    private IConnectListener mConnectListener;
    private String token;
    /**
     * This stays -1 when setTimeOut is never called, which marks the timeout as unset.
     */
    private long timeOut = -1;

    public EZConfigBuilder(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 设置SSID
     */
    public EZConfigBuilder setSsid(String ssid) {
        this.ssid = ssid;
        return this;
    }

    /**
     * 设置wifi密码
     */
    public EZConfigBuilder setPasswd(String passwd) {
        this.passwd = passwd;
        return this;
    }

    /**
     * 配网监听
     */
    public EZConfigBuilder setConnectListener(IConnectListener mConnectListener) {
        this.mConnectListener = mConnectListener;
        return this;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPasswd() {
        return passwd;
    }

    public Context getContext() {
        return mContext;
    }

    public IConnectListener getConnectListener() {
        return mConnectListener;
    }

    public IConfig build() {
        // Each call creates a new loader around this same builder instance, and a null or empty
        // SSID is not rejected here.
        return new SavedContainerLoader(this);
    }

    /**
     * 设置配网 token
     */
    public EZConfigBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    /**
     * 连接配网超时时间，未设置时为 -1
     */
    public EZConfigBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public String getToken() {
        return token;
    }

    public long getTimeOut() {
        return timeOut;
    }
}

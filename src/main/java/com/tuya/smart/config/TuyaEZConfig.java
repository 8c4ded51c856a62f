/*
 * Starts and stops EZ configuration through TuyaSmartLink, keeping no session state. startConfig
 * runs TuyaSmartLink.smartLink on a new thread each call and logs before it starts and after it
 * returns, while stopConfig calls TuyaSmartLink.sendStatusStop on the caller's thread.
 */
package com.tuya.smart.config;

import android.util.Log;

import com.tuya.smart.android.device.TuyaSmartLink;

public class TuyaEZConfig implements ITuyaEZConfig {
    private static final String TAG = "TuyaEZConfig";
    /**
     * Volatile so double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile TuyaEZConfig ourInstance;

    public static TuyaEZConfig getInstance() {
        if (null == ourInstance) {
            synchronized (TuyaEZConfig.class) {
                if (null == ourInstance) {
                    ourInstance = new TuyaEZConfig();
                }
            }
        }
        return ourInstance;
    }

    private TuyaEZConfig() {
    }

    /**
     * 开启EZ配网模式
     *
     * @param ssid   ssid
     * @param passwd passwd
     * @param token  网关配网token，或者设备配网 region + token + secret
     */
    @Override
    public void startConfig(final String ssid, final String passwd, final String token) {

        // The call runs off the caller's thread, so startConfig returns before configuration ends.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "startConfig");
                TuyaSmartLink.smartLink(ssid,
                        passwd,
                        token,
                        5,
                        2,
                        1000,
                        1,
                        1);
                Log.d(TAG, "endConfig");
            }
        }).start();


    }

    /**
     * 停止配网
     */
    @Override
    public void stopConfig() {
        TuyaSmartLink.sendStatusStop();
    }
}

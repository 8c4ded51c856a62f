/*
 * Push registration: one lazily created shared instance forwards each registerDevice call to a new
 * s object. That object receives the client id, the extra info and the callback unchanged.
 */
package com.tuya.smart.sdk;

import com.tuya.smart.common.s;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaPush;

public class TuyaPush implements ITuyaPush {

    private static volatile ITuyaPush mShare;

    @Override
    public void registerDevice(String clientId, String extendInfo, IResultCallback resultCallback) {
        new s().a(clientId, extendInfo, resultCallback);
    }

    /**
     * Double-checked locking on the volatile field creates at most one TuyaPush. Only the first
     * calls that find the field null ever take the class lock.
     */
    public static ITuyaPush getInstance() {
        if (mShare == null) {
            synchronized (TuyaPush.class) {
                if (mShare == null) {
                    mShare = new TuyaPush();
                }
            }
        }
        return mShare;
    }

}

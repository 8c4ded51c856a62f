/*
 * Hands callers the message interface obtained from o.a().
 */
package com.tuya.smart.sdk;

import com.tuya.smart.common.o;
import com.tuya.smart.sdk.api.ITuyaMessage;

public class TuyaMessage {

    /**
     * 获取 message manager
     *
     * @return ITuyaMessage
     */
    public static ITuyaMessage getInstance() {
        return o.a();
    }

}

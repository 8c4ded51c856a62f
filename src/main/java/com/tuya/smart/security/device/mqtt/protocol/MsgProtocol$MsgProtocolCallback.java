/*
 * Callback for a protocol exchange's outcome: a success object, an int-coded JSON response, or an
 * error and its reason.
 */
package com.tuya.smart.security.device.mqtt.protocol;

import com.alibaba.fastjson.JSONObject;

public interface MsgProtocol$MsgProtocolCallback {
    void onSuccess(Object obj);
    void onResponse(int toInt, JSONObject jsonObject);

    void onFailure(String error, String reason);

}

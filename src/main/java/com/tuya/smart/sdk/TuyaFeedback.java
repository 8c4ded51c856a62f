package com.tuya.smart.sdk;

import com.tuya.smart.common.h;
import com.tuya.smart.common.i;
import com.tuya.smart.sdk.api.ITuyaFeedbackManager;

public class TuyaFeedback {

    /**
     * 获取意见反馈的 Manager
     *
     * @return ITuyaFeedbackManager
     */
    public static ITuyaFeedbackManager getFeedbackManager() {
        // Delegates to h.a() each time, so there is no state in this class.
        return h.a();
    }

    /**
     * 创建一个反馈消息对象
     *
     * @param feedbackId 反馈id
     * @param isDevice   是否是设备反馈
     */
    public static i getFeedbackMsg(String feedbackId, int isDevice) {
        // isDevice is an int flag passed through unchanged, and a new message object is created
        // per call.
        return new i(feedbackId, isDevice);
    }


}

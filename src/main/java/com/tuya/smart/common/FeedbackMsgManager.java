/*
 * Binds message operations for one feedback thread, identified by qid and status, to a
 * FeedbackMsgBusiness. That business object is built with the SDK's global context, and each call
 * forwards to it with the caller's callback.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaFeedbackMag;
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean;

import java.util.List;

public class FeedbackMsgManager implements ITuyaFeedbackMag {
    private FeedbackMsgBusiness business;

    public FeedbackMsgManager(String qid, int status) {
        business = new FeedbackMsgBusiness(TuyaSmartSdk.getContext(), null, qid, status);
    }

    @Override
    public void addMsg(String content, ITuyaDataCallback<FeedbackMsgBean> result) {
        business.addMsg(content, result);
    }

    @Override
    public void getMsgList(ITuyaDataCallback<List<FeedbackMsgBean>> result) {
        business.getMsgList(result);
    }
}

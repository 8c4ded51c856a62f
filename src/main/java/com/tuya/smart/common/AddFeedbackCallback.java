/*
 * Adapts a network result for an add-feedback request to the SDK data callback. A failure passes
 * on the response's error code and message; a success returns the message bean after writing the
 * submitted text back into it.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean;

class AddFeedbackCallback implements Business.ResultListener<FeedbackMsgBean> {
    final FeedbackManager outer;
    final ITuyaDataCallback callback;
    final String content;

    AddFeedbackCallback(FeedbackManager outer, ITuyaDataCallback callback, String content) {
        this.outer = outer;
        this.callback = callback;
        this.content = content;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, FeedbackMsgBean feedbackMsgBean, String apiName) {
        this.onFeedbackError(bizResponse, feedbackMsgBean, apiName);
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, FeedbackMsgBean feedbackMsgBean, String apiName) {
        this.onFeedbackSuccess(bizResponse, feedbackMsgBean, apiName);
    }

    public void onFeedbackError(BusinessResponse bizResponse, FeedbackMsgBean feedbackMsgBean, String apiName) {
        this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
    }

    /**
     * The content given to FeedbackManager.addFeedback is set on the bean before delivery, so the
     * caller sees its own text. That text comes from this object, not from the response.
     */
    public void onFeedbackSuccess(BusinessResponse bizResponse, FeedbackMsgBean feedbackMsgBean, String apiName) {
        feedbackMsgBean.setContent(this.content);
        this.callback.onSuccess(feedbackMsgBean);
    }
}

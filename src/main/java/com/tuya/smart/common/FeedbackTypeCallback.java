/*
 * Adapts the result of a feedback-type request to the SDK data callback. A failure passes the
 * response's error code and message; a success passes the parsed list of type beans as is.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.feedback.FeedbackTypeRespBean;

import java.util.ArrayList;

class FeedbackTypeCallback implements Business.ResultListener<ArrayList<FeedbackTypeRespBean>> {
    final FeedbackManager outer;
    final ITuyaDataCallback callback;

    FeedbackTypeCallback(FeedbackManager outer, ITuyaDataCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, ArrayList<FeedbackTypeRespBean> feedbackTypeRespBeen, String apiName) {
        this.onTypeError(bizResponse, feedbackTypeRespBeen, apiName);
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, ArrayList<FeedbackTypeRespBean> feedbackTypeRespBeen, String apiName) {
        this.onTypeSuccess(bizResponse, feedbackTypeRespBeen, apiName);
    }

    public void onTypeError(BusinessResponse bizResponse, ArrayList<FeedbackTypeRespBean> feedbackTypeRespBeen, String apiName) {
        this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
    }

    /**
     * The raw-typed callback here was created by FeedbackManager.getFeedbackType from a
     * List<FeedbackTypeRespBean> callback, so the ArrayList is handed over directly.
     */
    public void onTypeSuccess(BusinessResponse bizResponse, ArrayList<FeedbackTypeRespBean> feedbackTypeRespBeen, String apiName) {
        this.callback.onSuccess(feedbackTypeRespBeen);
    }
}

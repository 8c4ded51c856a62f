/*
 * Turns the result of a feedback-list request into calls on the SDK data callback. A failure
 * reports the response's error code and message; a success passes the parsed list through
 * unchanged.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.feedback.FeedbackBean;

import java.util.ArrayList;

/**
 * The callback is held as a raw type, so the ArrayList reaches the caller's List<FeedbackBean>
 * callback as is. The outer manager is stored but not read here.
 */
class FeedbackListCallback implements Business.ResultListener<ArrayList<FeedbackBean>> {
    final FeedbackManager outer;
    final ITuyaDataCallback callback;

    FeedbackListCallback(FeedbackManager outer, ITuyaDataCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void onFailure(BusinessResponse bizResponse, ArrayList<FeedbackBean> feedbackBeen, String apiName) {
        this.onListError(bizResponse, feedbackBeen, apiName);
    }

    @Override
    public void onSuccess(BusinessResponse bizResponse, ArrayList<FeedbackBean> feedbackBeen, String apiName) {
        this.onListSuccess(bizResponse, feedbackBeen, apiName);
    }

    /**
     * The apiName and any partial body are ignored; only the error code and message reach the
     * caller.
     */
    public void onListError(BusinessResponse bizResponse, ArrayList<FeedbackBean> feedbackBeen, String apiName) {
        this.callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
    }

    public void onListSuccess(BusinessResponse bizResponse, ArrayList<FeedbackBean> feedbackBeen, String apiName) {
        this.callback.onSuccess(feedbackBeen);

    }
}

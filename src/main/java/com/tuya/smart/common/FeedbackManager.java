/*
 * Single process-wide entry point for feedback. One lazily created instance owns a
 * FeedbackBusiness, and each request becomes a call on it. Each call carries a callback adapter
 * that maps network results to the caller's data callback.
 */
package com.tuya.smart.common;

import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaFeedbackManager;
import com.tuya.smart.sdk.bean.feedback.FeedbackBean;
import com.tuya.smart.sdk.bean.feedback.FeedbackMsgBean;
import com.tuya.smart.sdk.bean.feedback.FeedbackTypeRespBean;

import java.util.List;

public class FeedbackManager implements ITuyaFeedbackManager {
    private FeedbackBusiness api;
    private volatile static FeedbackManager instance;

    /**
     * The method is synchronized and also re-checks under a class lock, so concurrent first calls
     * still create only one manager.
     */
    public synchronized static FeedbackManager getInstance() {
        if (instance == null) {
            synchronized (FeedbackManager.class) {
                if (instance == null) {
                    instance = new FeedbackManager();
                }

            }
        }
        return instance;
    }

    private FeedbackManager() {
        api = new FeedbackBusiness();
    }

    @Override
    public void addFeedback(String content, String imageUrlList, int fid, ITuyaDataCallback<FeedbackMsgBean> callback) {
        // The content is handed to the adapter too, so it can be copied into the returned message
        // bean.
        api.addFeedback(content, imageUrlList, fid, new AddFeedbackCallback(this, callback, content));
    }

    @Override
    public void getFeedbackType(ITuyaDataCallback<List<FeedbackTypeRespBean>> callback) {
        api.getFeedbackType(new FeedbackTypeCallback(this, callback));
    }

    @Override
    public void getFeedbackList(ITuyaDataCallback<List<FeedbackBean>> callback) {
        api.getFeedbackList(new FeedbackListCallback(this, callback));
    }
}

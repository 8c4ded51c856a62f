/*
 * Subscriber that receives log text and, when it is non-empty, enqueues an asynchronous upload
 * call whose outcome is handled by LogUploadCallback.
 */
package com.syvazo;

import android.text.TextUtils;

import com.syvazo.api.ApiClient;

import rx.Subscriber;

class LogUploadSubscriber extends Subscriber<String> {
    final SyvaZoApplication application;
    LogUploadSubscriber(SyvaZoApplication syvaZoApplication) {
        application = syvaZoApplication;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(String logContent) {
        // Null or empty text skips the upload, and therefore the deletion that only the callback
        // performs.
        if (!TextUtils.isEmpty(logContent)) {
            ApiClient.getApi().getLogUploadCall(logContent).enqueue(new LogUploadCallback(this));
        }
    }
}

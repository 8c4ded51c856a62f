/*
 * Observable source that reads log-point text from the Logger, passing 10, and emits it once
 * before completing.
 */
package com.syvazo;

import com.syvazo.log.Logger;

import rx.Observable;
import rx.Subscriber;

class LogFileSource implements Observable.OnSubscribe<String> {
    final SyvaZoApplication application;
    LogFileSource(SyvaZoApplication syvaZoApplication) {
        application = syvaZoApplication;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        // A value is always emitted, even an empty one; the subscriber decides whether it is worth
        // uploading.
        String str = Logger.getLog().getLogPointFile(10);
        subscriber.onNext(str);
        subscriber.onCompleted();
    }
}

package com.syvazo;

import com.tracker.core.log.LogManager;

import rx.Observable;
import rx.Subscriber;

class LogFileSource implements Observable.OnSubscribe<String> {
    final SyvaZoApplication application;
    LogFileSource(SyvaZoApplication syvaZoApplication) {
        application = syvaZoApplication;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        String str = LogManager.getLog().getLogPointFile(10);
        subscriber.onNext(str);
        subscriber.onCompleted();
    }
}

/*
 * RxJava source that, on subscription, runs fragment.startWebSocket on the subscribing thread,
 * emits its string result once and then completes.
 */
package com.syvazo.module.settting.ui;

import rx.Observable;
import rx.Subscriber;

class TiggleDeviceSubscribe implements Observable.OnSubscribe<String> {
    final TiggleDeviceFragment fragment;

    TiggleDeviceSubscribe(TiggleDeviceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        String result = fragment.startWebSocket();
        subscriber.onNext(result);
        subscriber.onCompleted();
    }
}

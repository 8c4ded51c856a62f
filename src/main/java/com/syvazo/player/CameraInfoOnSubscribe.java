/*
 * Emits the result of startStream and then the result of configureDevice with the player's mUserid
 * to the subscriber, in that order, and then completes.
 */
package com.syvazo.player;

import rx.Observable;
import rx.Subscriber;

class CameraInfoOnSubscribe implements Observable.OnSubscribe<Void> {
    final CameraPlayer player;

    CameraInfoOnSubscribe(CameraPlayer player) {
        super();
        this.player = player;

    }


    @Override
    public void call(Subscriber<? super Void> subscriber) {
        subscriber.onNext(player.startStream());
        subscriber.onNext(player.configureDevice(player.mUserid));
        subscriber.onCompleted();
    }
}

/*
 * Runs CameraPlayer.openConnection on each subscription, emits its single int result (the
 * openDevice code or -1), then completes.
 */
package com.syvazo.player;

import rx.Observable;
import rx.Subscriber;

class ConnectOnSubscribe implements Observable.OnSubscribe<Integer> {

    final CameraPlayer player;

    ConnectOnSubscribe(CameraPlayer player) {
        this.player = player;
    }

    @Override
    public void call(Subscriber<? super Integer> subscriber) {
        int result = player.openConnection();
        subscriber.onNext(result);
        subscriber.onCompleted();
    }

}

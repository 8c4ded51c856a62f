package com.syvazo.player;

import rx.Subscriber;

/**
 * Runs CameraInfoOnSubscribe's stream start and device setup; their results carry nothing to act on.
 */
class InitSubscriber extends Subscriber<Void> {
    final CameraPlayer player;

    InitSubscriber(CameraPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Void v) {
    }
}

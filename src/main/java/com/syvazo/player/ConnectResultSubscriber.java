package com.syvazo.player;

import rx.Subscriber;

/**
 * Receives openConnection's result. The result and any error are dropped: the connection outcome
 * reaches CameraPlayer through receiveDeviceStatus.
 */
class ConnectResultSubscriber extends Subscriber<Integer> {
    final CameraPlayer player;

    ConnectResultSubscriber(CameraPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Integer result) {
    }
}

package com.syvazo.module.settting.adapter;

import rx.Observable;
import rx.Subscriber;

/**
 * Emits the result of openDevice once, then completes, on the subscribing thread.
 */
class GalleryOpenDeviceOnSubscribe implements Observable.OnSubscribe<Integer> {
    final GalleryAdapter adapter;
    GalleryOpenDeviceOnSubscribe(GalleryAdapter galleryAdapter) {

        adapter = galleryAdapter;

    }

    @Override
    public void call(Subscriber<? super Integer> subscriber) {
        subscriber.onNext(this.adapter.openDevice());
        subscriber.onCompleted();


    }
}

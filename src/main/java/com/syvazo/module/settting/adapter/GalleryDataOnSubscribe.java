package com.syvazo.module.settting.adapter;

import rx.Observable;
import rx.Subscriber;

/**
 * On subscribe, runs two setup steps in order, emitting each result, then completes.
 */
class GalleryDataOnSubscribe implements Observable.OnSubscribe<Void> {
    final GalleryAdapter adapter;
    GalleryDataOnSubscribe(GalleryAdapter galleryAdapter) {

        adapter = galleryAdapter;

    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        // startPlayAndSetParams must finish before configureNewCamera is called.
        subscriber.onNext(this.adapter.startPlayAndSetParams());
        subscriber.onNext(this.adapter.configureNewCamera(this.adapter.mUserid));
        subscriber.onCompleted();
    }
}

/*
 * Emits the result of the adapter's startStream and then the result of configureDevice, then
 * completes. The device is configured for the adapter's mUserid as read when call runs.
 */
package com.syvazo.module.settting.adapter;

import rx.Observable;
import rx.Subscriber;

class GalleryDataOnSubscribe implements Observable.OnSubscribe<Void> {
    final GalleryAdapter adapter;
    GalleryDataOnSubscribe(GalleryAdapter galleryAdapter) {

        adapter = galleryAdapter;

    }

    @Override
    public void call(Subscriber<? super Void> subscriber) {
        // startStream must finish before configureDevice is called.
        subscriber.onNext(this.adapter.startStream());
        // Runs only after startStream has returned, so configuration always follows the stream
        // start on the same thread.
        subscriber.onNext(this.adapter.configureDevice(this.adapter.mUserid));
        subscriber.onCompleted();
    }
}

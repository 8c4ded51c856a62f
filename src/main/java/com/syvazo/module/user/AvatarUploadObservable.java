/*
 * Subscription body that runs fragment.saveAndUploadAvatar on avatarBitmap, emits its string
 * result once and then completes.
 */
package com.syvazo.module.user;

import rx.Observable;
import rx.Subscriber;

class AvatarUploadObservable implements Observable.OnSubscribe<String> {
    final UserZoneFragment fragment;

    AvatarUploadObservable(UserZoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        // Reads avatarBitmap at subscribe time, so the field must be set before subscribing.
        subscriber.onNext(fragment.saveAndUploadAvatar(fragment.avatarBitmap));
        subscriber.onCompleted();
    }
}

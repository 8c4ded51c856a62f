/*
 * Turns the crop save button back on after CropSaveClickListener2 disabled it, whether the stream
 * completes or fails. Emitted strings are ignored.
 */
package com.syvazo.module.user;

import rx.Subscriber;

class CropSaveSubscriber2 extends Subscriber<String> {
    final CropSaveClickListener2 listener;

    CropSaveSubscriber2(CropSaveClickListener2 cropsaveclicklistener2) {
        this.listener = cropsaveclicklistener2;
    }

    public void onCompleted() {
        listener.fragment.userZoneCropSave.setEnabled(true);
    }

    public void onError(Throwable throwable) {
        listener.fragment.userZoneCropSave.setEnabled(true);
    }

    public void onNext(String s) {
    }
}

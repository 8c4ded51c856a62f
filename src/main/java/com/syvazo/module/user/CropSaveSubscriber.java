/*
 * Observer for the avatar upload. It re-enables the crop save button when the upload completes or
 * fails, and it does not use the returned string.
 */
package com.syvazo.module.user;

import rx.Subscriber;

class CropSaveSubscriber extends Subscriber<String> {
    final CropSaveClickListener cropSaveListener;

    CropSaveSubscriber(CropSaveClickListener cropSaveListener) {
        this.cropSaveListener = cropSaveListener;
    }

    @Override
    public void onCompleted() {
        cropSaveListener.fragment.userZoneCropSave.setEnabled(true);
    }

    @Override
    public void onError(Throwable throwable) {
        cropSaveListener.fragment.userZoneCropSave.setEnabled(true);
    }

    @Override
    public void onNext(String stringResponse) {
    }
}

package com.syvazo.module.main.view;

import android.graphics.Bitmap;

import rx.functions.Action1;

/**
 * Shows the blurred screenshot made by BlurBackgroundSubscriber in the home screen's blur view.
 */
class BlurResultSubscriber implements Action1<Bitmap> {
    final MainMiddleFragment fragment;

    BlurResultSubscriber(MainMiddleFragment mainMiddleFragment) {
        fragment = mainMiddleFragment;
    }

    @Override
    public void call(Bitmap bitmap) {
        fragment.mainFragmentBlurView.setImageBitmap(bitmap);
    }
}

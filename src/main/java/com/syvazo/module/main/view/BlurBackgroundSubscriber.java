/*
 * On each subscription, blurs the fragment's blurBitmap through DensityUtil, emits that one bitmap
 * and completes. The work runs on the subscribing thread unless a scheduler moves it.
 */
package com.syvazo.module.main.view;

import android.graphics.Bitmap;

import com.syvazo.util.DensityUtil;

import rx.Observable;
import rx.Subscriber;

class BlurBackgroundSubscriber implements Observable.OnSubscribe<Bitmap> {
  final MainMiddleFragment fragment;

  BlurBackgroundSubscriber(MainMiddleFragment mainMiddleFragment) {
    fragment = mainMiddleFragment;
  }

  @Override
  public void call(Subscriber<? super Bitmap> subscriber) {
    subscriber.onNext(DensityUtil.getBlurBackgroundImage(fragment.getActivity(), fragment.blurBitmap));
    subscriber.onCompleted();
  }
}

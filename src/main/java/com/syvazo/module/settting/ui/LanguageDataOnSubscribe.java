/*
 * Observable source that emits the language fragment's createData result once and then completes.
 * createData runs on whatever thread the subscription happens on.
 */
package com.syvazo.module.settting.ui;

import rx.Observable;
import rx.Subscriber;

class LanguageDataOnSubscribe implements Observable.OnSubscribe<String> {
    final LanguageFragment languageFragment;
    LanguageDataOnSubscribe(LanguageFragment languageFragment) {
        this.languageFragment = languageFragment;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        subscriber.onNext(languageFragment.createData());
        subscriber.onCompleted();
    }
}

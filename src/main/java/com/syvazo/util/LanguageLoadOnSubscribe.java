/*
 * Runs the network language load as one Observable source: fetch the list, cache it, download the
 * translation file, cache the parsed data, in that order, then complete.
 */
package com.syvazo.util;

import rx.Observable;
import rx.Subscriber;

class LanguageLoadOnSubscribe implements Observable.OnSubscribe<Boolean> {
    final LanguageManager languageManager;

    LanguageLoadOnSubscribe(LanguageManager languageManager) {
        this.languageManager = languageManager;
    }

    public void call(Subscriber<? super Boolean> subscriber) {
        try {
            // An exception from any step skips the later steps and goes to onError; a false result
            // does not stop them, and the shown subscriber ignores onNext.
            subscriber.onNext(this.languageManager.fetchLanguageList());
            subscriber.onNext(this.languageManager.cacheLanguageList());
            subscriber.onNext(this.languageManager.downloadLangFile());
            subscriber.onNext(this.languageManager.cacheResponseResults());
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }

    }
}

/*
 * Observes the merged asset-reading streams and rebuilds the language maps on completion, but only
 * when both the language list and the translation data were parsed; item values and errors are
 * ignored.
 */
package com.syvazo.util;

import rx.Subscriber;

class AssetsLoadSubscriber extends Subscriber<Boolean> {
    final LanguageManager languageManager;

    AssetsLoadSubscriber(LanguageManager languageManager) {
        this.languageManager = languageManager;
    }

    public void onCompleted() {
        if (LanguageManager.languageList != null && LanguageManager.langsResponse != null) {
            this.languageManager.reloadLanguageMap();
        }

    }

    public void onError(Throwable e) {

    }

    public void onNext(Boolean x) {

    }
}

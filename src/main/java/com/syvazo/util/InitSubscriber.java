/*
 * Ends the cached-config load started by initLanguage: if both cached maps parsed, the language
 * maps are rebuilt from them; otherwise, or on any error, the bundled asset files are read
 * instead.
 */
package com.syvazo.util;

import rx.Subscriber;

class InitSubscriber extends Subscriber<Boolean> {
    final LanguageManager languageManager;

    InitSubscriber(LanguageManager languageManager) {
        this.languageManager = languageManager;
    }

    public void onCompleted() {
        if (LanguageManager.languageList != null && LanguageManager.langsResponse != null) {
            this.languageManager.reloadLanguageMap();
        } else {
            this.languageManager.readAssetsLanguages();
        }
    }

    public void onError(Throwable e) {
        this.languageManager.readAssetsLanguages();
    }

    public void onNext(Boolean x) {
    }
}

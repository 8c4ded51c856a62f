/*
 * Per-item step of reloadLanguageMap, run on a computation thread: it stores one language item in
 * preferences under its Language name and rebuilds whichever static maps that name matches, the
 * default, the system key or the current key. One item can fill several maps at once.
 */
package com.syvazo.util;

import java.util.ArrayList;
import java.util.Map;

import rx.functions.Func1;

class LanguageMapper implements Func1<Map<String, Object>, Boolean> {
    final LanguageManager languageManager;

    LanguageMapper(LanguageManager languageManager) {
        this.languageManager = languageManager;
    }

    public Boolean call(Map<String, Object> item) {
        Logger.i("language", "Thread:" + Thread.currentThread().getName());

        String language = (String) item.get("Language");

        // Stored per language so reloadCurrent and getLangsMapWithArray(String) can rebuild a
        // table later without the full response.
        PreferenceUtils.Put(language, item);


        ArrayList dt = (ArrayList) item.get("Data");

        if ("default".equals(language)) {

            LanguageManager.defaultLangMap = LanguageManager.getLangsMapWithArray(dt);

        }
        if (language.equals(LanguageManager.systemLangKey)) {
            LanguageManager.systemLangMap = LanguageManager.getLangsMapWithArray(dt);
        }
        if (language.equals(LanguageManager.currentLangKey)) {
            LanguageManager.currentLangMap = LanguageManager.getLangsMapWithArray(dt);
        }
        return true;
    }
}

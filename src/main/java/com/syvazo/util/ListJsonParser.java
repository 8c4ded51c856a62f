/*
 * Maps the cached-list preference key to a Boolean by parsing its stored JSON into the shared
 * languageList; true only when the map has entries. Unlike LocalListReader it does not resolve
 * language keys or the CDN path.
 */
package com.syvazo.util;

import com.google.gson.Gson;

import java.util.Map;

import rx.functions.Func1;

class ListJsonParser implements Func1<String, Boolean> {
    final LanguageManager languageManager;

    ListJsonParser(LanguageManager languageManager) {
        this.languageManager = languageManager;
    }

    public Boolean call(String x) {
        String langsMapString = PreferenceUtils.Str(x);
        Gson gson = new Gson();

        LanguageManager.languageList = gson.fromJson(langsMapString, Map.class);

        return LanguageManager.languageList != null && LanguageManager.languageList.size() > 0 ? true : false;

    }
}

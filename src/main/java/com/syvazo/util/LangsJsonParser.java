/*
 * Maps a preference key to a Boolean by parsing the JSON stored there into the shared
 * langsResponse; initLanguage feeds it responseResultMap. The result is true only when the parsed
 * map has entries.
 */
package com.syvazo.util;

import com.google.gson.Gson;

import java.util.Map;

import rx.functions.Func1;

class LangsJsonParser implements Func1<String, Boolean> {
    final LanguageManager languageManager;

    LangsJsonParser(LanguageManager languageManager) {
        this.languageManager = languageManager;
    }

    public Boolean call(String x) {
        String langsMapString = PreferenceUtils.Str(x);
        Gson gson = new Gson();

        LanguageManager.langsResponse = gson.fromJson(langsMapString, Map.class);

        return LanguageManager.langsResponse != null && LanguageManager.langsResponse.size() > 0 ? true : false;


    }
}

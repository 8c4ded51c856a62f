/*
 * Reads the bundled Snappy-compressed translation asset named by its input, decodes it as UTF-8
 * JSON into the shared langsResponse and caches it under responseResultMap, as the network
 * download does.
 */
package com.syvazo.util;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.iq80.snappy.Snappy;

import rx.functions.Func1;

class LocalLangsReader implements Func1<String, Boolean> {
    final LanguageManager languageManager;

    LocalLangsReader(LanguageManager languageManager) {
        this.languageManager = languageManager;
    }

    public Boolean call(String x) {
        try {
            InputStream is = this.languageManager.activity.getResources().getAssets().open(x);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();


            // Using bundled data resets the stored choice to "default", so the app follows the
            // system language; isLoading is cleared too.
            PreferenceUtils.Put(LanguageManager.currentLangKeyName, "default");
            this.languageManager.isLoading = false;
            buffer = Snappy.uncompress(buffer, 0, buffer.length);
            String langsMapString = new String(buffer, "UTF-8");
            Gson gson = new Gson();

            LanguageManager.langsResponse = gson.fromJson(langsMapString, Map.class);

            PreferenceUtils.Put("responseResultMap", LanguageManager.langsResponse);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return LanguageManager.langsResponse != null && LanguageManager.langsResponse.size() > 0 ? true : false;


    }
}

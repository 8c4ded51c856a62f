/*
 * Reads the bundled language list asset named by its input as UTF-8 JSON into the shared
 * languageList, then resolves the language keys and the CDN path from it the way fetchLanguageList
 * does.
 */
package com.syvazo.util;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import rx.functions.Func1;

class LocalListReader implements Func1<String, Boolean> {
    final LanguageManager languageManager;

    LocalListReader(LanguageManager languageManager) {
        this.languageManager = languageManager;
    }

    public Boolean call(String x) {
        try {
            InputStream is = this.languageManager.activity.getResources().getAssets().open(x);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();
            String str = new String(buffer, "UTF-8");
            Gson gson = new Gson();


            Map<String, Object> json = gson.fromJson(str, Map.class);
            Logger.i("response:", str);
            LanguageManager.languageList = json;
            // Rewrites currentLangKey and systemLangKey, which the later map rebuild in
            // AssetsLoadSubscriber depends on.
            LanguageManager.GetKeyWithAndroidKey();
            this.languageManager.cdnPath = (String) LanguageManager.languageList.get("CDNPath");


            return LanguageManager.languageList != null && LanguageManager.languageList.size() > 0 ? true : false;


        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}

/*
 * Loads, caches and selects the app's translation tables. A singleton from Share keeps the
 * activity and app key; downloadList fetches a language list and a Snappy-compressed translation
 * file over the network, while initLanguage restores both from preferences or falls back to
 * bundled assets. Successful loads end by filling static string maps (default, system-matched,
 * current) that other code reads directly. The list must be parsed and GetKeyWithAndroidKey run
 * before the translation data is mapped, since mapping compares each item with the keys it sets.
 * Helper classes in this package carry the Rx steps and dialog callbacks and share this static
 * state.
 */
package com.syvazo.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.syvazo.api.ApiClient;
import com.syvazo.model.LanguageUpdata;
import com.syvazo.module.main.view.MainActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.iq80.snappy.Snappy;

import retrofit2.Response;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LanguageManager {
    private static LanguageManager instance = null;
    public Activity activity;
    public String appKey;
    /**
     * Cold stream built once: each subscribe in downloadList reruns all four load steps.
     */
    private Observable<Boolean> languageListObservable;
    /**
     * Set by downloadList to reject overlapping runs; cleared by hideLoading, downloadLangFile and
     * LocalLangsReader.
     */
    public boolean isLoading;
    public String cdnPath;
    /**
     * The language in use; when following the system language the preference holds "default" while
     * this holds the matched key.
     */
    public static String currentLangKey;
    public static String currentLangKeyName = "CURRENTLANGSKEY";
    /**
     * Parsed list JSON: a "Data" map of entries with "Android_Key" and "Language", plus "CDNPath".
     */
    public static Map<String, Object> languageList;
    /**
     * Parsed translation JSON whose "Data" list holds one item per language, each with "Language"
     * and a "Data" list of Key/Value pairs.
     */
    public static Map<String, Object> langsResponse;
    public static Map<String, String> systemLangMap;
    public static Map<String, String> currentLangMap;
    public static Map<String, String> defaultLangMap;
    public static String systemLangKey;
    /**
     * True when the stored choice is absent, empty or "default"; currentLangMap is then pointed at
     * systemLangMap.
     */
    public static boolean useDefaultLang;
    public static boolean lastShowLoading;
    /**
     * Remembered so the retry dialog repeats the last download with the same flag.
     */
    public static boolean lastReloadFlag;
    public static int invalidIndex = -1;
    public static int initialCount = 0;
    public static boolean timeoutShown = false;
    public static String finishEventName = "EVENT_FINISHED";

    /**
     * Replaces the activity only for a non-null act, but overwrites appKey on every call, so each
     * caller must pass the real key.
     */
    public static LanguageManager Share(Activity act, String appKey) {

        if (instance == null) {
            synchronized (LanguageManager.class) {
                if (instance == null) {
                    instance = new LanguageManager();

                }
            }
        }
        if (act != null)
            instance.activity = act;
        instance.appKey = appKey;
        SystemLanguage();
        return instance;
    }

    /**
     * Rebuilds currentLangMap from the item stored under the chosen language name; a stored
     * "default" is replaced by systemLangKey when one is known.
     */
    public static void reloadCurrent() {
        Logger.i("reloadCurrent", "reloadCurrent");


        currentLangKey = PreferenceUtils.Str(currentLangKeyName);
        if ("default".equals(currentLangKey) && systemLangKey != null) {
            currentLangKey = systemLangKey;
        }
        String langsMapString = PreferenceUtils.Str(currentLangKey);
        Gson gson = new Gson();

        // This local map shadows the static langsResponse, which stays unchanged; if the stored
        // text parses to null, the Data lookup throws a NullPointerException.
        Map<String, Object> langsResponse = gson.fromJson(langsMapString, Map.class);
        ArrayList resultList = (ArrayList) langsResponse.get("Data");
        currentLangMap = LanguageManager.getLangsMapWithArray(resultList);

    }

    /**
     * Builds a lowercase language-country tag, e.g. English (United States) formats as "en-US" and
     * returns "en-us"; a locale with no country gives "en-".
     */
    public static String SystemLanguage() {
        Locale locale = getSystemPreferredLanguage();
        return String.format("%s-%s", locale.getLanguage(), locale.getCountry()).toLowerCase();
    }

    public static Locale getSystemPreferredLanguage() {
        Locale primaryLocale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            primaryLocale = LocaleList.getDefault().get(0);
        } else {
            primaryLocale = Locale.getDefault();
        }

        return primaryLocale;
    }


    /**
     * Returns the Language of the first entry whose lowercased Android_Key equals the device tag,
     * or "default" without a match. It also sets useDefaultLang, systemLangKey and currentLangKey,
     * and languageList must hold a Data map or the first line throws.
     */
    public static String GetKeyWithAndroidKey() {
        Iterator iter = ((Map) (languageList.get("Data"))).entrySet().iterator();

        currentLangKey = PreferenceUtils.Str(currentLangKeyName);

        // An absent, empty or "default" choice means following the system language; writing
        // "default" back makes later reads see the same choice.
        if (currentLangKey == null || currentLangKey == "" || currentLangKey.equals("default")) {
            useDefaultLang = true;

            currentLangKey = "default";

            PreferenceUtils.Put(currentLangKeyName, currentLangKey);
        } else {
            useDefaultLang = false;
        }


        // Reset before the scan, so with no match resetLanguageMap's systemLangKey comparison
        // picks the "default" item and systemLangMap becomes the default table.
        systemLangKey = "default";
        String system = SystemLanguage();

        while (iter.hasNext()) {

            // A missing Android_Key or an entry of another shape throws here and only that entry
            // is skipped.
            try {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                Map<String, String> val = (Map<String, String>) entry.getValue();

                String androidKey = val.get("Android_Key").toLowerCase();

                // e.g. a French (France) device gives "fr-fr", which matches an entry whose
                // Android_Key is "FR-fr".
                if (androidKey.equals(system)) {

                    systemLangKey = val.get("Language");

                    // The matched key becomes the in-memory current choice only while following
                    // the system language; the stored choice stays "default".
                    if (useDefaultLang) {
                        currentLangKey = systemLangKey;
                    }
                    return systemLangKey;
                }
            } catch (RuntimeException e) {

            }
        }

        return systemLangKey;
    }


    public LanguageManager() {


        languageListObservable = Observable.create(new LanguageLoadOnSubscribe(this))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());

    }

    public static String getCurrentLangKey() {
        return currentLangKey;
    }

    public static void setCurrentLangKey(String currentLangKey) {
        LanguageManager.currentLangKey = currentLangKey;
    }

    /**
     * The result is the preference key under which cacheLanguageList stores the list and
     * initLanguage checks for it, so it changes with appKey.
     */
    public String getAPIFullPath() {

        return String.format("%s/%s", "http://local.app.example/api/languages", this.appKey);
    }


    /**
     * While isLoading is set the call returns at once and its flags are dropped; otherwise the
     * flags are remembered, the timeout view is posted to the UI thread, and the load is
     * subscribed.
     */
    public void downloadList(final boolean showLoading, boolean reloadFlag) {
        Logger.i("language", "downloadlist");
        if (isLoading) {
            return;
        }


        lastReloadFlag = reloadFlag;
        lastShowLoading = showLoading;

        if (showLoading) {
            activity.runOnUiThread(new TimeoutLoadingRunnable(this));
        }

        // Set before subscribing so a second call during this run is rejected.
        isLoading = true;

        languageListObservable.subscribe(new DownloadListSubscriber(this, reloadFlag));

    }

    final void showTimeoutLoading() {
        if (!timeoutShown) {
            if (instance.activity instanceof MainActivity) {
                ((MainActivity) instance.activity).showTimeOutLoadinFramgment();
            }
        }


    }

    final void hideLoading() {
        isLoading = false;
        if (instance.activity instanceof MainActivity) {
            ((MainActivity) instance.activity).closeLoadingFragment();
        }
    }


    /**
     * Runs synchronously on the load thread. A non-successful HTTP response has a null body, so
     * string() throws and the stream reports onError; an empty body returns false and leaves
     * languageList as it was.
     */
    final Boolean fetchLanguageList() throws Exception {


        Response<ResponseBody> response = ApiClient.getApi().getLanguageList(instance.appKey).execute();
        String responseString = response.body().string();

        Gson gson = new Gson();
        Map<String, Object> responseobj = gson.fromJson(responseString, Map.class);
        if (!TextUtils.isEmpty(responseString)) {
            languageList = responseobj;

            // Must precede downloadLangFile, since resetLanguageMap compares items with the keys
            // set here.
            GetKeyWithAndroidKey();
            cdnPath = (String) languageList.get("CDNPath");
            Logger.i("language", "downloadlist success");
            return true;

        }
        return false;
    }

    final Boolean cacheLanguageList() {
        PreferenceUtils.Put(this.getAPIFullPath(), languageList);
        return true;

    }


    /**
     * Without a CDN path it returns false and makes no request; otherwise the body is
     * Snappy-decompressed, decoded as UTF-8 JSON into langsResponse, and resetLanguageMap fills
     * the maps.
     */
    final Boolean downloadLangFile() throws IOException {

        if (TextUtils.isEmpty(this.cdnPath)) {
            return false;
        }
        Logger.i("language", "downloadLangs");
        Response<ResponseBody> response = ApiClient.getApi().getLanguageFile(this.cdnPath).execute();

        byte[] result = response.body().bytes();
        // Cleared once the bytes arrive, so a new downloadList can start even if decoding below
        // throws.
        this.isLoading = false;

        result = Snappy.uncompress(result, 0, result.length);
        String langsMapString = new String(result, "UTF-8");
        Gson gson = new Gson();


        langsResponse = gson.fromJson(langsMapString, Map.class);


        Logger.i("language", "downloadLangs success");
        resetLanguageMap();


        return true;


    }

    final Boolean cacheResponseResults() {
        if (langsResponse != null) {
            // Saved under responseResultMap, the key LangsJsonParser reads back in initLanguage.
            PreferenceUtils.Put("responseResultMap", langsResponse);
        }
        return true;
    }

    public void readLocalConfig() {
        this.initLanguage();
    }

    public void initLanguage() {
        // Only the cached list's presence is checked; missing translation data parses to null and
        // InitSubscriber then falls back to assets.
        if (PreferenceUtils.Exists(this.getAPIFullPath())) {
            Observable ob = Observable.just(this.getAPIFullPath())
                    .map(new ListJsonParser(this))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread());
            Observable ob2 = Observable.just("responseResultMap")
                    .map(new LangsJsonParser(this))
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread());

            // merge completes only after both parsers have run, so InitSubscriber sees both shared
            // fields set.
            Observable.merge(ob, ob2).subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new InitSubscriber(this));

        } else {
            readAssetsLanguages();
        }

    }

    /**
     * Same shape as initLanguage, but from the bundled local.json list and Snappy-compressed
     * local.langs data.
     */
    final void readAssetsLanguages() {
        Logger.i("language", "readAssets");
        Observable ob = Observable.just("local.json").map(new LocalListReader(this))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());
        Observable ob2 = Observable.just("local.langs")
                .map(new LocalLangsReader(this))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread());

        Observable.merge(ob, ob2).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AssetsLoadSubscriber(this));
    }


    /**
     * Resolves the keys first, then maps each item off the main thread through LanguageMapper;
     * LanguageReloadSubscriber applies the follow-system rule afterwards. langsResponse must hold
     * a Data list.
     */
    public void reloadLanguageMap() {
        GetKeyWithAndroidKey();

        ArrayList resultList = (ArrayList) langsResponse.get("Data");

        Observable.from(resultList)
                .observeOn(Schedulers.computation())
                .map(new LanguageMapper(this))
                .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new LanguageReloadSubscriber(this));
    }

    /**
     * Synchronous counterpart of LanguageMapper. Example: no stored choice and a device matching
     * "fr" leave currentLangKey and systemLangKey both "fr"; the "default" item fills
     * defaultLangMap, the "fr" item fills systemLangMap and currentLangMap, and the last step
     * points currentLangMap at systemLangMap.
     */
    public static void resetLanguageMap() {


        ArrayList resultList = (ArrayList) langsResponse.get("Data");

        for (int j = 0; j < resultList.size(); j++) {


            Map<String, Object> item = (Map<String, Object>) resultList.get(j);

            String language = (String) item.get("Language");

            // Stored under the language name, which reloadCurrent and getLangsMapWithArray(String)
            // read later.
            PreferenceUtils.Put(language, item);


            ArrayList dt = (ArrayList) item.get("Data");

            if ("default".equals(language)) {

                defaultLangMap = getLangsMapWithArray(dt);

            }
            if (language.equals(systemLangKey)) {
                systemLangMap = getLangsMapWithArray(dt);
            }
            if (language.equals(currentLangKey)) {

                currentLangMap = getLangsMapWithArray(dt);
            }
        }
        if (useDefaultLang) {
            currentLangMap = systemLangMap;
        }

    }

    /**
     * Rebuilds a table from a stored language item; a missing or unreadable entry returns null
     * instead of throwing.
     */
    public static Map<String, String> getLangsMapWithArray(String key) {
        try {
            String result = PreferenceUtils.Str(key);
            Gson gson = new Gson();
            Map<String, Object> map = gson.fromJson(result, Map.class);
            String languageName = (String) map.get("Language");
            ArrayList dt = (ArrayList) map.get("Data");

            return getLangsMapWithArray(dt);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A Value of "Empty" or "" falls back to the key, e.g. Key "Save" with Value "Empty" maps
     * "Save" to "Save". A later duplicate key overwrites the earlier one, and a null Value throws.
     */
    public static Map<String, String> getLangsMapWithArray(ArrayList<Map<String, String>> arr) {
        Map<String, String> result = new HashMap<>();
        for (int i = 0; i < arr.size(); i++) {
            Map<String, String> item = arr.get(i);
            String key = item.get("Key");

            String value = item.get("Value");
            if (value.equals("Empty") || value.equals("")) {
                value = key;
            }
            result.put(key, value);

        }

        return result;
    }

    /**
     * The closure carries this, the message and a join point built from alertMsgJoinPoint; when
     * the aspect proceeds, AlertMsgClosure.run calls showAlertDialog.
     */
    public void alertMsg(String _msg) {

        // The dialog is shown through the woven aspect around this method.
        ProceedingJoinPoint linkClosure = new AlertMsgClosure(new Object[]{this, _msg, Factory.makeJP(alertMsgJoinPoint, this, this, _msg)}).linkClosureAndJoinPoint(69648);
        com.quatetia.annotations.runtime.SaferAspect.aspectOf().weaveJoinPoint(linkClosure);


    }


    /**
     * Must run on the UI thread because it shows a dialog on the manager's activity; "Load again"
     * restarts downloadList with the loading view and the last reload flag.
     */
    static final void showAlertDialog(LanguageManager self, String _msg, JoinPoint joinPoint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(self.activity);
        builder.setMessage(_msg)
                .setPositiveButton(StringResUtils.getLocalizedString("Go on"), new FinishClickListener(self))
                .setNegativeButton(StringResUtils.getLocalizedString("Load again"), new RetryClickListener(self))
                .show();
    }

    /**
     * Completion, error and dialog paths in this package call this so EventBus subscribers learn
     * the language load has ended.
     */
    public static void postFinishEvent() {
        LanguageUpdata languageUpdata = new LanguageUpdata(finishEventName);
        EventBus.getDefault().post(languageUpdata);
    }

    private static JoinPoint.StaticPart alertMsgJoinPoint;

    static {
        initAspectJoinPoint();
    }

    /**
     * Built in the static initializer so the join point exists before the first alertMsg call.
     */
    private static void initAspectJoinPoint() {
        Factory factory = new Factory("LocalHelper.java", LanguageManager.class);
        alertMsgJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "alertMsg", "com.syvazo.util.LocalHelper", "java.lang.String", "_msg", "", "void"), 530);
    }


}

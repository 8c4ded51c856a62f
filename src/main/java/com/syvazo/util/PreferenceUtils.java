package com.syvazo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;

/**
 * The app's key-value store, kept in SharedPreferences. Constructing it with a context opens the
 * store; the static methods then read and write it. Values are stored as text: numbers and
 * booleans in their string form, other objects as fastjson JSON. SPut/SGet keep secrets (the
 * cached user, passwords, remembered Wi-Fi) Base64-encoded, so they are not plain text at rest.
 */
public class PreferenceUtils {

    static final String PREFS_NAME = "syvazo_db";

    private static Context appContext;
    private static SharedPreferences prefs;

    protected PreferenceUtils() {
    }

    public PreferenceUtils(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean ISInit() {
        return prefs != null;
    }

    /** Closes the store; the next access opens it again with the context it was first given. */
    public static void destroyDB() {
        prefs = null;
    }

    private static SharedPreferences store() {
        if (prefs == null && appContext != null) {
            prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }
        return prefs;
    }

    private static String toText(Object value) {
        if (value == null || value instanceof String) {
            return (String) value;
        }
        if (value instanceof Number || value instanceof Boolean || value instanceof Character) {
            return String.valueOf(value);
        }
        return JSON.toJSONString(value);
    }

    public static void Put(String key, Object value) {
        store().edit().putString(key, toText(value)).apply();
    }

    /** The stored text, or null when the key is absent. */
    public static String Str(String key) {
        return store().getString(key, null);
    }

    /** The stored number, or 0 when the key is absent or not a number. */
    public static int Num(String key) {
        try {
            return Integer.parseInt(Str(key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long Lum(String key) {
        try {
            return Long.parseLong(Str(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    /** True only when "true" is stored under the key. */
    public static boolean Bool(String key) {
        return Boolean.parseBoolean(Str(key));
    }

    public static boolean Exists(String key) {
        return store().contains(key);
    }

    public static void Delete(String key) {
        store().edit().remove(key).apply();
    }

    /** Stores the value (a string, or an object as JSON) encoded. */
    public static void SPut(String key, Object value) {
        String text = toText(value);
        if (text == null) {
            Delete(key);
            return;
        }
        Put(key, Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
    }

    /**
     * Reads a value stored by SPut. A value written in plain text before the store was encoded
     * (see MainActivity.checkDbEncoding) is returned as it is.
     */
    public static String SGet(String key) {
        String stored = Str(key);
        if (stored == null) {
            return null;
        }
        try {
            return new String(Base64.decode(stored, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return stored;
        }
    }
}

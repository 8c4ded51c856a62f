package com.syvazo.util;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Null-safe reads from org.json objects: a missing key (or a null object) gives "", 0, false or
 * null instead of an exception.
 */
public class JsonUtils {

    public static boolean has(JSONObject json, String key) {
        return json != null && json.has(key) && !json.isNull(key);
    }

    public static String getString(JSONObject json, String key) {
        return has(json, key) ? json.optString(key, "") : "";
    }

    public static int getInt(JSONObject json, String key) {
        return has(json, key) ? json.optInt(key, 0) : 0;
    }

    public static long getLong(JSONObject json, String key) {
        return has(json, key) ? json.optLong(key, 0L) : 0L;
    }

    public static boolean getBoolean(JSONObject json, String key) {
        return has(json, key) && json.optBoolean(key, false);
    }

    public static JSONObject getJSONObject(JSONObject json, String key) {
        return has(json, key) ? json.optJSONObject(key) : null;
    }

    public static JSONArray getJSONarray(JSONObject json, String key) {
        return has(json, key) ? json.optJSONArray(key) : null;
    }

    /** A copy of array without the element at index. */
    public static JSONArray removeStringArray(int index, JSONArray array) {
        JSONArray result = new JSONArray();
        for (int i = 0; i < array.length(); i++) {
            if (i != index) {
                result.put(array.opt(i));
            }
        }
        return result;
    }
}

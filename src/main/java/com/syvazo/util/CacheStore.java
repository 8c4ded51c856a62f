package com.syvazo.util;

/**
 * The preference store under the name the login and camera screens use; SaveSP/SpExists are
 * its Put/Exists for plain flags such as "record already seen".
 */
public class CacheStore extends PreferenceUtils {

    public static void SaveSP(String key, String value) {
        Put(key, value);
    }

    public static boolean SpExists(String key) {
        return Exists(key);
    }
}

/* Stand-in for React Native (an engine, not rebuilt; the served react-native artifact is too old for this app):
 * a map kept on the Java side, keys in insertion order. */
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class ReadableNativeMap implements ReadableMap {

    final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    public HashMap<String, Object> toHashMap() {
        return new HashMap<>(values);
    }
}

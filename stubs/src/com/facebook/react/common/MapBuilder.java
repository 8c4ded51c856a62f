/* Stand-in for React Native (an engine, not rebuilt; the served react-native artifact is too old for this app):
 * small map factory. */
package com.facebook.react.common;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {

    public static <K, V> Map<K, V> of(K key, V value) {
        Map<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}

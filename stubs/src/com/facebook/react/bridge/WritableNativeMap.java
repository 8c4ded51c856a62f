/* Stand-in for React Native (an engine, not rebuilt; the served react-native artifact is too old for this app):
 * the map Arguments.createMap gives, filled from Java. */
package com.facebook.react.bridge;

public class WritableNativeMap extends ReadableNativeMap implements WritableMap {

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        values.put(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }
}

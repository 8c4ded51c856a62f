/* Stand-in for React Native (an engine, not rebuilt; the served react-native artifact is too old for this app):
 * a map that Java fills for JavaScript. */
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {

    void putString(String key, String value);

    void putInt(String key, int value);

    void putBoolean(String key, boolean value);
}

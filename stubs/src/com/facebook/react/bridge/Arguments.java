/* Stand-in for React Native (an engine, not rebuilt; the served react-native artifact is too old for this app):
 * makes the maps handed to JavaScript. */
package com.facebook.react.bridge;

public class Arguments {

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }
}

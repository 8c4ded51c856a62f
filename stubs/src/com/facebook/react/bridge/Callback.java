/* Stand-in for React Native (an engine, not rebuilt; the served react-native artifact is too old for this app):
 * a JavaScript function handed to a native method, to be called back with the results. */
package com.facebook.react.bridge;

public interface Callback {

    void invoke(Object... args);
}

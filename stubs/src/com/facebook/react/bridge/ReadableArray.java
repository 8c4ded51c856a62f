/* Stand-in for React Native (an engine, not rebuilt; the served react-native artifact is too old for this app):
 * an array handed from JavaScript to Java. */
package com.facebook.react.bridge;

public interface ReadableArray {

    int size();

    String getString(int index);
}

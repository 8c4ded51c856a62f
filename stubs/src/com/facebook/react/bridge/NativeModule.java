/* Stand-in for React Native (an engine, not rebuilt; the served react-native artifact is too old for this app):
 * a Java module that JavaScript reaches under its name. */
package com.facebook.react.bridge;

public interface NativeModule {

    String getName();
}

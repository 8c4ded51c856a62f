/* Stand-in for React Native (an engine, not rebuilt; the served react-native artifact is too old for this app):
 * marks an interface whose methods are JavaScript functions called from Java. */
package com.facebook.react.bridge;

public interface JavaScriptModule {
}

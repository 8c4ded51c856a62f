/* Stand-in for React Native (an engine, not rebuilt; the served react-native artifact is too old for this app):
 * where the host activity is in its life. */
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE,
    RESUMED
}

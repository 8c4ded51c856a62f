/* Stand-in for React Native (an engine, not rebuilt; the served react-native artifact is too old for this app):
 * a map handed between JavaScript and Java. */
package com.facebook.react.bridge;

public interface ReadableMap {
}

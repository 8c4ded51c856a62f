/* Stand-in for React Native (an engine, not rebuilt; the served react-native artifact is too old for this app):
 * the JavaScript side that takes view events. */
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.WritableMap;

public interface RCTEventEmitter extends JavaScriptModule {

    void receiveEvent(int targetTag, String eventName, WritableMap event);
}

/* Stand-in for React Native (an engine, not rebuilt; the served react-native artifact is too old for this app):
 * the host activity's own back handling, called when JavaScript does not take the back press. */
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {

    void invokeDefaultOnBackPressed();
}

/*
 * Turns each IOSSwitch state change into a topChange event addressed to that switch's React view,
 * with the new state under the key "value".
 */
package com.syvazo.plugin;

import com.syvazo.ui.IOSSwitch;
import com.syvazo.ui.OnStateSwitchedListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;

class SwitchStateListener implements OnStateSwitchedListener {
    final ReactSwitchManager manager;
    private final ThemedReactContext reactContext;
    private final IOSSwitch switchView;

    SwitchStateListener(ReactSwitchManager reactSwitchManager, ThemedReactContext reactContext, IOSSwitch switchView) {
        this.manager = reactSwitchManager;
        this.reactContext = reactContext;
        this.switchView = switchView;
    }

    @Override
    public void onStateSwitched(boolean isOn) {
        WritableMap map = Arguments.createMap();
        map.putBoolean("value", isOn);
        // The id is read when the event fires, so it is the one React assigned to the view after
        // createViewInstance. React Native maps topChange to the view's onChange prop.
        this.reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(this.switchView.getId(), "topChange", map);
    }
}

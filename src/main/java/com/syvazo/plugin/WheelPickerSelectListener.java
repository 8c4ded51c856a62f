package com.syvazo.plugin;

import com.syvazo.ui.WheelSelectListener;
import com.syvazo.ui.WheelView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * Sends the row a wheel scroll ended on to JavaScript as a "topChange" event.
 */
class WheelPickerSelectListener implements WheelSelectListener {
    private final ThemedReactContext reactContext;
    private final WheelView wheelView;

    WheelPickerSelectListener(ThemedReactContext reactContext, WheelView wheelView) {
        this.reactContext = reactContext;
        this.wheelView = wheelView;
    }

    @Override
    public void selecting(int id, String text) {
    }

    @Override
    public void endSelect(int id, String text) {
        WritableMap map = Arguments.createMap();
        map.putInt("value", id);
        map.putString("data", text);
        this.reactContext.getJSModule(RCTEventEmitter.class).receiveEvent(this.wheelView.getId(), "topChange", map);
    }
}

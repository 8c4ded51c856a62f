/* Stand-in for React Native (an engine, not rebuilt; the served react-native artifact is too old for this app):
 * makes one kind of native view for JavaScript, under its name, and takes commands for it. */
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableArray;

import java.util.Collections;
import java.util.Map;

public abstract class ViewManager<T extends View> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    /** Command names to the ids receiveCommand takes; none by default. */
    public Map<String, Integer> getCommandsMap() {
        return Collections.emptyMap();
    }

    public void receiveCommand(T root, int commandId, ReadableArray args) {
    }
}

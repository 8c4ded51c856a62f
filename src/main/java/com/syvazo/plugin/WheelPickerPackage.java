/*
 * Adds the WheelPickerManager view manager to the React instance and supplies no native modules;
 * PluginActivity adds this package to its builder.
 */
package com.syvazo.plugin;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WheelPickerPackage implements ReactPackage{

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Returns an empty list rather than null because React iterates over the result.
        return new ArrayList<>();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(
                new WheelPickerManager()
        );
    }
}

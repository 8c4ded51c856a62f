/*
 * Registers RNEventModule, bound to the host activity so its dialogs have a window, and the
 * RNSwitch view manager with the React instance.
 */
package com.syvazo.plugin;

import android.app.Activity;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RNEventPackage implements ReactPackage {
    private Activity activity = null;

    public RNEventPackage(Activity activity) {
        this.activity = activity;
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // Creates a new module for each React context; each one shares the same activity.
        modules.add(new RNEventModule(reactContext, this.activity));
        return modules;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Registers only the switch manager here; the wheel picker comes from WheelPickerPackage.
        return Arrays.asList(new ViewManager[]{new ReactSwitchManager()});
    }
}

/* Stand-in for React Native (an engine, not rebuilt; the served react-native artifact is too old for this app):
 * it keeps the packages it was built with, and when a root view starts the application it makes one
 * ReactApplicationContext and asks every package for its native modules and view managers, which it
 * keeps registered. There is no JavaScript engine: the bundle is not run, so the root view shows
 * nothing and calls into JavaScript are dropped. */
package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReactInstanceManager {

    private static final String TAG = "ReactNative";

    private final Application application;
    private final String jsBundle;
    private final List<ReactPackage> packages;
    private final LifecycleState lifecycleState;
    private final List<NativeModule> nativeModules = new ArrayList<>();
    private final List<ViewManager> viewManagers = new ArrayList<>();
    private ReactApplicationContext currentReactContext;

    ReactInstanceManager(Application application, String jsBundle, List<ReactPackage> packages,
            LifecycleState lifecycleState) {
        this.application = application;
        this.jsBundle = jsBundle;
        this.packages = new ArrayList<>(packages);
        this.lifecycleState = lifecycleState;
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    /** Makes the context and registers the packages' modules and view managers once, on the first root view. */
    void attachRootView(ReactRootView rootView) {
        if (currentReactContext == null) {
            currentReactContext = new ReactApplicationContext(application);
            for (ReactPackage reactPackage : packages) {
                nativeModules.addAll(reactPackage.createNativeModules(currentReactContext));
                viewManagers.addAll(reactPackage.createViewManagers(currentReactContext));
            }
        }
        Log.i(TAG, "no JavaScript engine: " + rootView.getJSModuleName() + " from " + jsBundle + " is not run");
    }

    public void onHostDestroy(Activity activity) {
        Log.i(TAG, "host destroyed: " + activity);
    }

    /** Drops the context and the registered modules and view managers. */
    public void destroy() {
        currentReactContext = null;
        nativeModules.clear();
        viewManagers.clear();
    }

    public ReactApplicationContext getCurrentReactContext() {
        return currentReactContext;
    }

    public List<NativeModule> getNativeModules() {
        return Collections.unmodifiableList(nativeModules);
    }

    public List<ViewManager> getViewManagers() {
        return Collections.unmodifiableList(viewManagers);
    }

    public LifecycleState getLifecycleState() {
        return lifecycleState;
    }
}

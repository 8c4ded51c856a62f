/* Stand-in for React Native (an engine, not rebuilt; the served react-native artifact is too old for this app):
 * collects what the instance is made of; build() makes the ReactInstanceManager. */
package com.facebook.react;

import android.app.Application;

import com.facebook.infer.annotation.Assertions;
import com.facebook.react.common.LifecycleState;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManagerBuilder {

    private Application application;
    private String jsMainModuleName;
    private String jsBundleFile;
    private String bundleAssetName;
    private boolean useDeveloperSupport;
    private LifecycleState initialLifecycleState = LifecycleState.BEFORE_CREATE;
    private final List<ReactPackage> packages = new ArrayList<>();

    ReactInstanceManagerBuilder() {
    }

    public ReactInstanceManagerBuilder setApplication(Application application) {
        this.application = application;
        return this;
    }

    /** The module the development server would serve; used only with developer support. */
    public ReactInstanceManagerBuilder setJSMainModuleName(String jsMainModuleName) {
        this.jsMainModuleName = jsMainModuleName;
        return this;
    }

    /** A bundle on the file system; it takes the place of an asset bundle. */
    public ReactInstanceManagerBuilder setJSBundleFile(String jsBundleFile) {
        this.jsBundleFile = jsBundleFile;
        return this;
    }

    /** A bundle among the app's assets. */
    public ReactInstanceManagerBuilder setBundleAssetName(String bundleAssetName) {
        this.bundleAssetName = bundleAssetName;
        return this;
    }

    public ReactInstanceManagerBuilder addPackage(ReactPackage reactPackage) {
        packages.add(reactPackage);
        return this;
    }

    public ReactInstanceManagerBuilder setUseDeveloperSupport(boolean useDeveloperSupport) {
        this.useDeveloperSupport = useDeveloperSupport;
        return this;
    }

    public ReactInstanceManagerBuilder setInitialLifecycleState(LifecycleState initialLifecycleState) {
        this.initialLifecycleState = initialLifecycleState;
        return this;
    }

    public ReactInstanceManager build() {
        Assertions.assertNotNull(application, "Application property has not been set");
        String bundle = jsBundleFile != null ? jsBundleFile
                : bundleAssetName != null ? "assets://" + bundleAssetName : null;
        if (useDeveloperSupport) {
            bundle = "development server module " + jsMainModuleName;
        }
        return new ReactInstanceManager(application, bundle, packages, initialLifecycleState);
    }
}

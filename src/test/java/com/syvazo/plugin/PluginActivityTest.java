package com.syvazo.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.uimanager.ViewManager;
import com.syvazo.TestApp;
import com.syvazo.model.MultiDataEntry;
import com.syvazo.user.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSettings;

/** The plug-in screen starts its React Native host with the app's packages registered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class PluginActivityTest {

    private ActivityController<PluginActivity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        UserManager.getInstance().setMultiDataEntry(null);
    }

    @Test
    public void startsWithItsPackagesRegistered() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowSettings.setCanDrawOverlays(true);
        UserManager.getInstance().setMultiDataEntry(JSON.parseObject(
                "{\"result\":{\"advanced_setting\":{\"currenthardwareversion\":\"3.2.1/b7\"}}}", MultiDataEntry.class));

        controller = Robolectric.buildActivity(PluginActivity.class).setup();
        PluginActivity activity = controller.get();

        ReactRootView rootView = (ReactRootView) shadowOf(activity).getContentView();
        assertEquals("NExT_Plugin", rootView.getJSModuleName());
        assertEquals("2.2.1", rootView.getAppProperties().getString("version"));
        ReactInstanceManager manager = rootView.getReactInstanceManager();
        assertTrue(has(manager.getNativeModules(), RNEventModule.class));
        assertTrue(has(manager.getViewManagers(), ReactSwitchManager.class));
        assertTrue(has(manager.getViewManagers(), WheelPickerManager.class));
        assertTrue(EventBus.getDefault().isRegistered(activity));
    }

    private static boolean has(java.util.List<?> items, Class<?> type) {
        for (Object item : items) {
            if (type.isInstance(item)) {
                return true;
            }
        }
        return false;
    }
}

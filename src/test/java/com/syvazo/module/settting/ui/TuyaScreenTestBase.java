package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.logIn;
import static com.syvazo.UiDriver.resetEventBus;
import static com.syvazo.UiDriver.until;
import static com.syvazo.UiDriver.useCloud;

import android.support.v4.app.Fragment;

import com.syvazo.UiDriver;
import com.syvazo.config.ServerConfig;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.standin.cloud.CloudStandIn;
import com.syvazo.user.UserManager;
import com.syvazo.util.PreferenceUtils;
import com.syvazo.util.LanguageManager;
import com.syvazo.http.TaskQueue;

import com.tuya.smart.sdk.TuyaCloudStandIn;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Shared setup of the Tuya screen tests: the cloud stand-in with admin "alice" on host "host-1",
 * a login through LoginPresenter, and MainActivity started on that host. The home page then
 * registers and signs in a Tuya account of its own (UserManager.checkAndLoginTuyaAccount /
 * loginTuya) on the Tuya cloud stand-in; tuyaUid is that account.
 */
public abstract class TuyaScreenTestBase {

    private final String savedBaseUrl = ServerConfig.baseUrl;
    CloudStandIn cloud;
    ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected String tuyaUid;

    @Before
    public void startSignedIn() throws Exception {
        TuyaCloudStandIn.reset();
        cloud = new CloudStandIn().start(0);
        cloud.store().addAccount("alice", "secret1");
        cloud.store().addHost("alice", "host-1", "Home", 30);
        useCloud(cloud);
        logIn("alice", "secret1");
        PreferenceUtils.Put("is_encode_db", true);
        LanguageManager.currentLangMap = new HashMap<>(Collections.singletonMap("OK", "OK"));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        until(() -> UserManager.getInstance().getMultiDataEntry() != null
                && TuyaCloudStandIn.signedInUser() != null);
        tuyaUid = TuyaCloudStandIn.signedInUser().getUid();
    }

    @After
    public void stopAll() throws Exception {
        try {
            if (controller != null) {
                controller.pause().stop().destroy();
            }
        } catch (RuntimeException ignored) {
            // a screen that fails to tear down must not keep the next test from running
        }
        cloud.stop();
        ServerConfig.baseUrl = savedBaseUrl;
        TuyaCloudStandIn.reset();
        LanguageManager.currentLangMap = null;
        TaskQueue.getInstance().clearTask();
        UserManager.getInstance().setMultiDataEntry(null);
        UserManager.getInstance().setUser(null);
        // subscribers of screens that did not tear down go with the bus
        resetEventBus();
    }

    protected static Map<String, Object> dps(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    protected <T extends com.syvazo.module.BaseFragment> T push(T fragment) {
        activity.addCommonFragment(fragment);
        idle();
        return fragment;
    }

    protected <T extends Fragment> T top(Class<T> type) {
        return UiDriver.top(activity, type);
    }

    protected <T extends Fragment> T waitFor(Class<T> type) {
        return UiDriver.waitFor(activity, type);
    }
}

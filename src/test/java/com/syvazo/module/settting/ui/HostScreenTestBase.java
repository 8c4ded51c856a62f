package com.syvazo.module.settting.ui;

import static com.syvazo.UiDriver.idle;
import static com.syvazo.UiDriver.logIn;
import static com.syvazo.UiDriver.until;
import static com.syvazo.UiDriver.useCloud;

import android.support.v4.app.Fragment;

import com.syvazo.UiDriver;
import com.syvazo.config.ServerConfig;
import com.syvazo.module.main.view.MainActivity;
import com.syvazo.standin.cloud.CloudStandIn;
import com.syvazo.user.UserManager;
import com.syvazo.util.LanguageManager;
import com.syvazo.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.HashMap;

/**
 * Shared setup of the host-settings and contacts tests: the cloud stand-in with account "alice"
 * (admin of host "host-1"), a login through LoginPresenter, and MainActivity started on that host
 * (its data loaded from the stand-in, its host socket open).
 */
public abstract class HostScreenTestBase {

    static final String HOST = "host-1";

    private final String savedBaseUrl = ServerConfig.baseUrl;
    CloudStandIn cloud;
    String hostToken;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void startOnHost() throws Exception {
        cloud = new CloudStandIn().start(0);
        cloud.store().addAccount("alice", "secret1");
        hostToken = cloud.store().addHost("alice", HOST, "Home", 30);
        moreOnTheCloud();
        useCloud(cloud);
        // the app has started before (its one-time store encoding ran before this login)
        PreferenceUtils.Put("is_encode_db", true);
        logIn("alice", "secret1");
        // SpashActivity loads the language table before MainActivity starts
        LanguageManager.currentLangMap = new HashMap<>(Collections.singletonMap("OK", "OK"));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        until(() -> UserManager.getInstance().getMultiDataEntry() != null);
    }

    /** What a test needs on the cloud before the login (more hosts, accessories). */
    void moreOnTheCloud() {
    }

    @After
    public void stopAll() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        cloud.stop();
        ServerConfig.baseUrl = savedBaseUrl;
        LanguageManager.currentLangMap = null;
        com.syvazo.ui.ActionSheet.mDismissed = true;
    }

    <T extends com.syvazo.module.BaseFragment> T push(T fragment) {
        activity.addCommonFragment(fragment);
        idle();
        return fragment;
    }

    <T extends Fragment> T top(Class<T> type) {
        return UiDriver.top(activity, type);
    }

    <T extends Fragment> T waitFor(Class<T> type) {
        return UiDriver.waitFor(activity, type);
    }
}
